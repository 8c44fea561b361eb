package f.adapter

import android.widget.ImageView
import app.core.SearchMultiItemModel
import app.music.model.TrackModel
import com.animemusic.nightcoremusic.animemusicapp.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The search page's one list: recent searches (type 1, a text with a remove icon) while the box is
 * empty, found tracks (type 2, artwork, title, artist and a menu icon) after a search.
 */
class SearchResultAdapter(data: MutableList<SearchMultiItemModel>) :
        BaseMultiItemQuickAdapter<SearchMultiItemModel, BaseViewHolder>(data), LoadMoreModule {

    /**
     * Item types must match SearchMultiItemModel.type: 1 for recent searches, 2 for tracks.
     */
    init {
        addItemType(1, R.layout.layout_search_recent_item)
        addItemType(2, R.layout.layout_search_result_item)
    }

    override fun convert(holder: BaseViewHolder, item: SearchMultiItemModel) {
        // Type 1 must carry a String and any other type a TrackModel; a mismatched value throws
        // ClassCastException.
        if (item.type == 1) {
            holder.setText(R.id.tvTitle, item.value as String)
        } else {
            val track = item.value as TrackModel
            val avatar = holder.getView<ImageView>(R.id.ivAvatar)
            // Glide.with(view) ties the load to the view's lifecycle, and into() cancels the
            // earlier load when the holder is reused.
            Glide.with(avatar).load(track.avatar).centerCrop().into(avatar)
            holder.setText(R.id.tvTitle, track.title).setText(R.id.tvSubtitle, track.artist)
        }
    }
}
