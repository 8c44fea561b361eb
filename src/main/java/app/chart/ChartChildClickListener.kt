/*
 * Handles child clicks on the chart card: "see all" opens the full list in a dialog fragment, and
 * a row's more icon opens its track menu.
 */
package app.chart

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.customview.ChartView
import app.menu.PopupMenu
import app.ui2.TrackListFragment
import app.ui2.TrackMenuAction
import com.animemusic.nightcoremusic.animemusicapp.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/** "See all" opens the full chart list; a row's more icon opens its menu (share, add to playlist). */
class ChartChildClickListener(private val view: ChartView) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // Clicks on any other child view are ignored.
        when (v.id) {
            R.id.tvSeeAll -> openChartList(view.context)
            R.id.ivMore -> {
                val popupMenu = PopupMenu(view.context, v)
                // Chart rows are not in a user playlist, so the menu hides delete.
                popupMenu.hideItem(R.id.miDelete)
                // position indexes view.tracks, which is filled in the same order as the chart
                // rows, so row n acts on track n.
                popupMenu.show(TrackMenuAction(view.context as AppCompatActivity, view.tracks, position))
            }
        }
    }

    companion object {
        fun openChartList(context: Context) {
            // The context must be an AppCompatActivity, or the cast throws ClassCastException.
            TrackListFragment().show((context as AppCompatActivity).supportFragmentManager, "javaClass")
        }
    }
}
