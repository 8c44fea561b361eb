package app.core

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of the search page's list: type 1 holds a recent search's text (String), type 2 a found
 * track (app.music.model.TrackModel).
 */
class SearchMultiItemModel(val type: Int, val value: Any) : MultiItemEntity {
    /**
     * The adapter picks the row layout by this; value's class follows it.
     */
    override val itemType: Int
        get() = type
}
