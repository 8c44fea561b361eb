package app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A row of the settings list; rows of type 2 carry a SettingItemModel. */
public final class SettingEntry implements MultiItemEntity {
    public final int itemType;
    public final Object content;

    public SettingEntry(int itemType, Object content) {
        this.itemType = itemType;
        this.content = content;
    }

    @Override
    public int getItemType() {
        // Only type 2 carries a SettingItemModel, so check itemType before casting content.
        return itemType;
    }
}
