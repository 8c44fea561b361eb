package app.chart

import android.content.Context
import android.view.View
import androidx.customview.ChartView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/** A chart row plays the chart from that row; the "see all" row opens the full chart list. */
class ChartClickListener(private val view: ChartView, private val context: Context) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // Type 1 rows are added in step with tracks, so the row's position is also the track's
        // index in tracks.
        if (view.chartItems[position].itemType == 1) {
            view.playTracks(view.tracks, position, false)
        } else {
            ChartChildClickListener.openChartList(context)
        }
    }
}
