/*
 * Requests a playlist's detail under REQUEST_PLAYLIST_DETAIL. PlaylistResponse converts the
 * "response" map of a successful reply into a PlaylistModel by serializing it back to JSON and
 * reading it with Gson.
 */
package app.playlist

import app.http.ApiRequest
import app.http.ApiResponse
import app.model.PlaylistModel
import app.util.StringUtil
import com.google.gson.Gson

class PlaylistRequest() : ApiRequest() {
	init {
		this.methodName = "REQUEST_PLAYLIST_DETAIL"
	}
	
    override fun parseResponse(response: ApiResponse): ApiResponse {
        return PlaylistResponse(response)
    }
	
	inner class PlaylistResponse : ApiResponse {
		var playlist: PlaylistModel? = null
		
        constructor(response: ApiResponse) : super(response.data, response.error) {
            if (this.errorFlag == 0) {
                // A missing or non-map "response" entry makes this cast throw.
                var responseMap = (this.data as Map<String,Any>)["response"] as Map<String,Any>
                playlist = Gson().fromJson(StringUtil.jsonFromMap(responseMap), PlaylistModel::class.java)
            }
        }
    }
}
