package app.ui

import android.view.View
import androidx.customview.ForYouBottomView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/** A card of the "for you" row: opens its playlist. */
class ForYouBottomListener(private val view: ForYouBottomView) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // position indexes view.items directly, so items must hold the adapter's rows in the same
        // order.
        view.gotoPlaylistDetail(view.items[position])
    }
}
