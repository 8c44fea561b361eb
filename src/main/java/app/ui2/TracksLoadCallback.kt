package app.ui2

import app.http.ApiResponse
import app.http.ResponseCallback
import app.model.CategoryItem
import app.music.model.TrackModel
import app.adapter.loadmore.LoadMoreStatus
import app.playlist.ChartRequest

/**
 * Turns a chart response into category rows and playable tracks; isLoadMore decides whether
 * results are appended or replace the list.
 */
class TracksLoadCallback(val fragment: ChartFragment) : ResponseCallback<ApiResponse> {
		override fun onResponse(response: ApiResponse) {
				val chartResponse = response as ChartRequest.ChartResponse
				fragment.binding.reload.isRefreshing = false
				if (chartResponse.errorFlag == 0) {
						val trackList = ArrayList<TrackModel>()
						for (charts in chartResponse.charts) {
								// categoryItems is never cleared here, so a refresh that is not a
								// load-more still passes earlier items to F along with the new
								// ones.
								fragment.categoryItems.add(CategoryItem(1, charts))
								val artwork = charts.artworkUrl.orEmpty()
								val track = TrackModel(
										charts.trackScId,
										charts.title,
										"Soundcloud",
										artwork,
										artwork,
										charts.streamUrl,
										0,
										charts.playbackCount
								)
								trackList.add(track)
						}
						// On a fresh load old tracks are dropped first; on load-more the new
						// tracks are appended after the existing ones.
						if (!fragment.isLoadMore) fragment.trackList.clear()
						fragment.trackList.addAll(trackList)
						if (fragment.categoryItems.size > 0) {
								if (fragment.isLoadMore) {
										fragment.adapter?.r(fragment.categoryItems)
								} else fragment.adapter?.F(fragment.categoryItems)
						} else if (fragment.adapter?.loadMoreModule!!.loadMoreStatus == LoadMoreStatus.Loading) fragment.adapter?.loadMoreModule!!.f()
				} else if (fragment.adapter?.loadMoreModule!!.loadMoreStatus == LoadMoreStatus.Loading) {
						fragment.adapter?.loadMoreModule?.g(true)
						fragment.isLoadMore = false
						fragment.currentViewState = 1
				}
		}
}
