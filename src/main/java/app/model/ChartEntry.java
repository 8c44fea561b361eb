package app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a chart list: type 1 a ranked track (content a ChartModel), type 2 the "see all" row.
 */
public class ChartEntry implements MultiItemEntity {
    public final int type;
    public final Object content;

    public ChartEntry(int type, Object content) {
        this.type = type;
        this.content = content;
    }

    @Override
    public int getItemType() {
        // Type 2 rows carry null content, so check the type before casting content.
        return type;
    }
}
