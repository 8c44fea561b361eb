/*
 * Supplies the footer shown while paging: one inflated layout with a separate child view for each
 * load-more state (loading, complete, end and failed), which BaseLoadMoreView switches between.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.animemusic.nightcoremusic.animemusicapp.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PlaylistLoadMoreView : BaseLoadMoreView() {
    override fun getRootView(viewGroup: ViewGroup): View {
        // attachToRoot is false because the RecyclerView attaches the footer itself.
        return LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_search_load_more_view, viewGroup, false)
    }

    override fun getLoadingView(baseViewHolder: BaseViewHolder): View {
        // Each id must exist in layout_search_load_more_view, since getView looks it up inside
        // that inflated footer.
        return baseViewHolder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadComplete(baseViewHolder: BaseViewHolder): View {
        return baseViewHolder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(baseViewHolder: BaseViewHolder): View {
        return baseViewHolder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(baseViewHolder: BaseViewHolder): View {
        return baseViewHolder.getView(R.id.load_more_load_fail_view)
    }
}
