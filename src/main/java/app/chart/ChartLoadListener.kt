package app.chart

import androidx.customview.ChartView
import app.http.ApiResponse
import app.http.ResponseCallback
import app.model.ChartEntry
import app.music.model.TrackModel
import app.playlist.ChartRequest

/**
 * Fills the chart card from REQUEST_CHART: one ranked row per chart entry, then the "see all"
 * row; the playable tracks are kept in the same order. A failed request leaves the card empty.
 */
class ChartLoadListener(private val view: ChartView) : ResponseCallback<ApiResponse> {
    override fun onResponse(response: ApiResponse) {
        val chartResponse = response as ChartRequest.ChartResponse
        // Both lists are cleared first so a reload never adds to the old chart, and a failure
        // gives the adapter an empty list.
        view.tracks.clear()
        view.chartItems.clear()
        if (chartResponse.errorFlag == 0 && chartResponse.charts.isNotEmpty()) {
            for (chart in chartResponse.charts) {
                chart.enabled = true
                view.chartItems.add(ChartEntry(1, chart))
                val artwork = chart.artworkUrl.orEmpty()
                view.tracks.add(TrackModel(chart.trackScId, chart.title, "Soundcloud", artwork, artwork,
                        chart.streamUrl, 0, chart.playbackCount))
            }
            // The "see all" row goes last so the ranked rows keep matching the indexes in tracks.
            view.chartItems.add(ChartEntry(2, null))
        }
        view.adapter.setList(view.chartItems)
    }
}
