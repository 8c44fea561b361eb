package app.ui

import android.view.View
import androidx.customview.ForYouTopView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/** A page of the "for you" carousel: opens its playlist. */
class ForYouTopListener(private val view: ForYouTopView) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // position indexes view.items directly, so the adapter's rows must stay in the same order
        // as items.
        view.gotoPlaylistDetail(view.items[position])
    }
}
