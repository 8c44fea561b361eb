package app.ui2

import app.http.f_2
import app.http.g_2
import com.google.api.implement.SCApiPlaylistDetail

class PlaylistDetailResponseHandler(private val fragment: PlaylistDetailFragment) : f_2 {
	
	override fun a(response: g_2?) {
		val result = (response as SCApiPlaylistDetail.Response).e
		
		if (result == null) {
			fragment.binding.srlReload?.isRefreshing = false
		} else {
			
			// A null track list keeps the previous contents instead of clearing them.
			result.p?.let {
				fragment.playlistTracks.clear()
				fragment.playlistTracks.addAll(it)
			}
			
			// The spinner is left running while tracks load; the tracks handler stops it.
			if (fragment.playlistTracks.size > 0) {
				fragment.loadTracks()
			} else {
				fragment.binding.srlReload?.isRefreshing = false
			}
			
		}
		
	}
	
}
