/*
 * Runs a track search under REQUEST_SEARCH and turns the reply's "array" entry into playable
 * TrackModel results. SearchResponse reads the entries with Gson as the aliased SCTrackModel type.
 * It skips tracks whose policy is BLOCK in any letter case or that lack a progressive transcoding
 * URL, and maps the rest field by field.
 */
package app.playlist

import app.http.ApiRequest
import app.http.ApiResponse
import app.model.TrackModel as SCTrackModel
import app.music.model.TrackModel
import app.util.StringUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale
import org.json.JSONArray

class SearchRequest() : ApiRequest() {
    var query: String = ""
	init {
		this.methodName = "REQUEST_SEARCH"
	}
	
    override fun parseResponse(response: ApiResponse): ApiResponse {
        return SearchResponse(response)
    }
	
	inner class SearchResponse : ApiResponse {
		var results: ArrayList<TrackModel> = ArrayList<TrackModel>()
		
        constructor(response: ApiResponse) : super(response.data, response.error) {
            if (this.errorFlag == 0) {
				this.items = StringUtil.getListOrDefault(this.data as Map<String?, Any?>, "array", ArrayList<Any>())
                var trackList: ArrayList<SCTrackModel> = Gson().fromJson(JSONArray(this.items).toString(), object : TypeToken<ArrayList<SCTrackModel>>() {}.type)

				for (track in trackList) {
					// A null policy always passes; "block" or "Block" are filtered out the same as
					// BLOCK.
					if (track.policy == null || track.policy?.toUpperCase(Locale.ROOT) != "BLOCK") {
						// A track with null media or transcodings is skipped.
						if ((track.media?.transcodings?.size ?: 0) > 0) {
							var audioUrl = ""
							if (track.media?.transcodings?.size!! > 0) {
								// Only the first transcoding whose protocol is "progressive"
								// supplies the audio URL. With none, audioUrl stays empty and the
								// track is dropped.
								var transcoding = track.media?.transcodings!!.find { it -> it.format.protocol == "progressive" }
								if (transcoding != null) {
									audioUrl = transcoding.url
								}
							}
							if (audioUrl.length > 0) {
								// Each later non-empty source overwrites the author, so the
								// publisher artist wins, then username, then fullName. For
								// example, username "dj" with no artist gives "dj".
								var author = ""
								var user = track.user
								if (user != null && user?.fullName != null) {
									author = user.fullName
								}
								
								if (user != null && null != user.username) {
									if (0 != user.username.length) {
										author = user.username
									}
								}
								
								if (0 != track.publisherMetadata?.artist.orEmpty().length) {
									author = track.publisherMetadata?.artist.orEmpty()
								}
								
								var thumb = if (track.artworkUrl.isNullOrEmpty()) {""} else {track.artworkUrl}

								var trackModel = TrackModel(track.id.toString(), track.title, 
														author, thumb,
														thumb, audioUrl, 
														track.duration, track.playbackCount)
								// Album, genre and description carry the download URL, permalink
								// URL and uri, each "" when null or empty.
								trackModel.setAlbum(if (track.downloadUrl.isNullOrEmpty()) {""} else {track.downloadUrl})
								trackModel.setGenre(if (track.permalinkUrl.isNullOrEmpty()) {""} else {track.permalinkUrl})							
								trackModel.setDescription(if (track.uri.isNullOrEmpty()) {""} else {track.uri})
								results.add(trackModel)
							}
						}
					}
				}
            }
        }
    }
}
