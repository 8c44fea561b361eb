/*
 * Fills PlaylistDetailFragment's track list page by page. The loading flag chooses replace or
 * append, and paging continues until at least 20 tracks are held.
 */
package app.ui2

import app.http.ApiResponse
import app.http.ResponseCallback
import app.playlist.PlaylistTracksRequest

class TracksResponseHandler(private val fragment: PlaylistDetailFragment) : ResponseCallback<ApiResponse> {
	
	override fun onResponse(response: ApiResponse?) {
		(response as PlaylistTracksRequest.TrackListResponse).let {
			fragment.run {
				binding?.reload?.isRefreshing = false
				
				if (it.errorFlag == 0) {
					// A false loading flag marks a fresh load, so earlier tracks are replaced
					// rather than appended.
					if (!loading) {
						tracks.clear()
					}
					
					adapter?.let { adapter ->
						if (it.tracks.size > 0) {
							tracks.addAll(it.tracks)
							
							if (loading) {
								adapter.addData(it.tracks)
							} else {
								adapter.setList(it.tracks)
							}
						}
					}
					
					// For example, a first page of 12 tracks leaves 12 (< 20), so another page is
					// requested in append mode; a second page of 15 makes 27 and paging completes.
					if (tracks.size < 20) {
						loading = true
						loadMoreTracks()
					} else {
						adapter?.loadMoreModule!!.loadMoreComplete()
					}
				} else {
					loading = false
					
					adapter?.loadMoreModule!!.loadMoreEnd(true)
				}
			}
		}
	}
	
}
