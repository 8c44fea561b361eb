package app.ui2

import app.http.f_2
import app.http.g_2
import com.google.api.implement.SCApiTracksInPlaylist

class TracksResponseHandler(private val fragment: PlaylistDetailFragment) : f_2 {
	
	override fun a(response: g_2?) {
		(response as SCApiTracksInPlaylist.Response).let {
			fragment.run {
				binding.srlReload?.isRefreshing = false
				
				// Only a zero status appends tracks; any other value ends paging with an error
				// state.
				if (it.d == 0) {
					if (!isLoadMore) {
						tracks.clear()
					}
					
					listAdapter?.let { adapter ->
						if (it.e.size > 0) {
							tracks.addAll(it.e)
							
							if (isLoadMore) {
								adapter.r(it.e)
							} else {
								adapter.F(it.e)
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
