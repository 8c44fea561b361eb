package app.ui

import android.view.View
import androidx.customview.FeatureView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/** A card of the feature grid (the items after the cover): opens its playlist. */
class FeatureListener(private val view: FeatureView) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // position indexes view.items directly, so items must hold the adapter's rows in the same
        // order.
        view.gotoPlaylistDetail(view.items[position])
    }
}
