package app.ui2

import app.http.ApiResponse
import app.http.ResponseCallback
import app.playlist.PlaylistTracksRequest

class TracksResponseHandler(private val fragment: PlaylistDetailFragment) : ResponseCallback<ApiResponse> {
	
	override fun onResponse(response: ApiResponse?) {
		(response as PlaylistTracksRequest.TrackListResponse).let {
			fragment.run {
				binding.srlReload?.isRefreshing = false
				
				// Only a zero status appends tracks; any other value ends paging with an error
				// state.
				if (it.errorFlag == 0) {
					if (!isLoadMore) {
						tracks.clear()
					}
					
					listAdapter?.let { adapter ->
						if (it.tracks.size > 0) {
							tracks.addAll(it.tracks)
							
							if (isLoadMore) {
								adapter.r(it.tracks)
							} else {
								adapter.F(it.tracks)
							}
						}
					}
					
					// Keeps requesting pages until at least 20 tracks are held, switching to
					// append mode for each further request.
					if (tracks.size < 20) {
						isLoadMore = true
						loadTracks()
					} else {
						listAdapter?.y()!!.f()
					}
				} else {
					isLoadMore = false
					
					listAdapter?.y()!!.g(true)
				}
			}
		}
	}
	
}
