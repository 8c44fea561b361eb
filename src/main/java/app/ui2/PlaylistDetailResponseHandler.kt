/*
 * Handles the playlist request for PlaylistDetailFragment. It replaces trackIds when the playlist
 * has tracks, then starts loading tracks or stops the refresh spinner.
 */
package app.ui2

import app.http.ApiResponse
import app.http.ResponseCallback
import app.playlist.PlaylistRequest

class PlaylistDetailResponseHandler(private val fragment: PlaylistDetailFragment) : ResponseCallback<ApiResponse> {
	
	override fun onResponse(response: ApiResponse?) {
		val result = (response as PlaylistRequest.PlaylistResponse).playlist
		
		if (result == null) {
			fragment.binding?.reload?.isRefreshing = false
		} else {
			
			// Null tracks leave the previous trackIds untouched, so an earlier list can still
			// trigger loading.
			result.tracks?.let {
				fragment.trackIds.clear()
				fragment.trackIds.addAll(it)
			}
			
			if (fragment.trackIds.size > 0) {
				fragment.loadMoreTracks()
			} else {
				fragment.binding?.reload?.isRefreshing = false
			}
			
		}
		
	}
	
}
