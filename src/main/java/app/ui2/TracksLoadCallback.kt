package app.ui2

import app.http.ApiResponse
import app.http.ResponseCallback
import app.model.ChartEntry
import app.music.model.TrackModel
import app.playlist.ChartRequest
import com.chad.library.adapter.base.loadmore.LoadMoreStatus

/**
 * Turns a chart response into chart rows and playable tracks; loadingMore decides whether
 * results are appended or replace the list.
 */
class TracksLoadCallback(val fragment: TrackListFragment) : ResponseCallback<ApiResponse> {
		override fun onResponse(response: ApiResponse) {
				val chartResponse = response as ChartRequest.ChartResponse
				fragment.binding.reload.isRefreshing = false
				if (chartResponse.errorFlag == 0) {
						val trackList = ArrayList<TrackModel>()
						for (chart in chartResponse.charts) {
								// chartEntries is not cleared here: loadTracks empties it before
								// each request, so it holds this page's rows only.
								fragment.chartEntries.add(ChartEntry(1, chart))
								val artwork = chart.artworkUrl.orEmpty()
								val track = TrackModel(
										chart.trackScId,
										chart.title,
										"Soundcloud",
										artwork,
										artwork,
										chart.streamUrl,
										0,
										chart.playbackCount
								)
								trackList.add(track)
						}
						// On a fresh load old tracks are dropped first; on load-more the new
						// tracks are appended after the existing ones.
						if (!fragment.loadingMore) fragment.tracks.clear()
						fragment.tracks.addAll(trackList)
						if (fragment.chartEntries.size > 0) {
								if (fragment.loadingMore) {
										fragment.adapter?.addData(fragment.chartEntries)
								} else fragment.adapter?.setList(fragment.chartEntries)
						} else if (fragment.adapter?.loadMoreModule!!.loadMoreStatus == LoadMoreStatus.Loading) fragment.adapter?.loadMoreModule!!.loadMoreEnd(true)
				} else if (fragment.adapter?.loadMoreModule!!.loadMoreStatus == LoadMoreStatus.Loading) {
						fragment.adapter?.loadMoreModule?.loadMoreEnd(true)
						fragment.loadingMore = false
						fragment.currentViewState = 1
				}
		}
}
