/*
 * Sends a child click on an anime grid card to the view, which opens that category's playlist.
 */
package app.chart

import android.view.View
import androidx.customview.AnimeView
import app.model.CategoryItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/** A card of the anime grid opens its playlist. */
class AnimeClickListener(private val view: AnimeView) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // A row that is not a CategoryItem throws ClassCastException.
        view.gotoPlaylistDetail(adapter.getItem(position) as CategoryItem)
    }
}
