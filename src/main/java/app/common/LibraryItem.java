package app.common;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the library lists: type 1 is the "create new playlist" row (value: its label), type 2 a
 * playlist (value: its PlaylistModel).
 */
public final class LibraryItem implements MultiItemEntity {
    public final int type;
    public final Object value;

    public LibraryItem(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public int getItemType() {
        // The adapter picks the row layout by this type, so value's class must match it.
        return type;
    }
}
