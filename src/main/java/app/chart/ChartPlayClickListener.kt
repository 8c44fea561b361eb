package app.chart

import android.view.View
import androidx.customview.ChartView

/** The chart card's play button plays the whole chart from the first row. */
class ChartPlayClickListener(private val view: ChartView) : View.OnClickListener {
    override fun onClick(v: View) {
        // An empty or failed chart leaves tracks empty, with no index 0.
        if (view.tracks.isNotEmpty()) view.playTracks(view.tracks, 0, false)
    }
}
