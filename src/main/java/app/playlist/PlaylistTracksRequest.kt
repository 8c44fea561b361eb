/*
 * Defines an API request with a fixed method name whose response is turned into a list of playable
 * tracks. parseResponse wraps the raw response in TrackListResponse. When the error flag is 0, its
 * initializer reads the "array" entry of the response data, re-serializes it to JSON and lets Gson
 * rebuild it as network track models. Each entry that is not blocked and has a progressive stream
 * URL is then mapped to the app's TrackModel.
 */
package app.playlist

import app.util.StringUtil
import app.http.ApiRequest
import app.http.ApiResponse
import app.model.TrackModel as SCTrackModel
import app.music.model.TrackModel
import com.google.gson.Gson
import org.json.JSONArray

class PlaylistTracksRequest : ApiRequest() {
    init {
        methodName = "REQUEST_TRACKS_IN_PLAYLIST"
    }
    override fun parseResponse(response: ApiResponse): ApiResponse {
        return TrackListResponse(response)
    }
    inner class TrackListResponse(response: ApiResponse) : ApiResponse(response.data, response.error) {
        /**
         * Stays empty when the error flag is non-zero or when no entry passes the filters below.
         */
        var tracks= ArrayList<TrackModel>()
        init {
            if (errorFlag == 0) {
                items = StringUtil.getListOrDefault(data as Map<String?, Any?>, "array",ArrayList<Any>())
                // The untyped list from the data map is turned back into a JSON string so Gson can
                // rebuild it as typed track objects.
                var arrayList: String = JSONArray(items).toString()

                    // TrackListType supplies the generic list type, because the element type of an
                    // ArrayList cannot be recovered at runtime.
                    var trackList: ArrayList<SCTrackModel> = Gson().fromJson(
                        arrayList,
                        TrackListType().type
                    )

                    for (trk in trackList) {
                        // The policy is upper-cased before comparing, so "block" or "Block" is
                        // skipped as well, while a null policy is kept.
                        if (trk.policy?.uppercase() != "BLOCK") {
                            var trackUrl = ""
                            if ((trk.media?.transcodings?.size ?: 0) > 0) {
                                val list = trk.media?.transcodings
                                // Takes the first transcoding whose protocol is "progressive".
                                // With none, or a null URL, trackUrl stays empty and the track is
                                // dropped.
                                val transcoding = list?.firstOrNull { it.format?.protocol == "progressive" }
                                trackUrl = transcoding?.url ?: ""
                            }
                            if (trackUrl != "") {
                                // Artist name: user name, then full name, then publisher metadata artist
                                var trackArtist = ""
                                val user = trk.user
                                if (user?.username != null) {
                                    trackArtist = user.username.toString()
                                }
                                // Each later non-empty source overwrites the earlier one, so the
                                // last available wins. For example, username "dj1", fullName ""
                                // and artist "Ann" give "Ann".
                                if (user?.fullName?.isNotEmpty() == true) {
                                    trackArtist = user.fullName.toString()
                                }
                                if (trk.publisherMetadata?.artist?.isNotEmpty() == true) {
                                    trackArtist = trk.publisherMetadata?.artist.toString()
                                }
                                var trackThumb = ""
                                if (trk.artworkUrl?.isNotEmpty() == true) {
                                    trackThumb = trk.artworkUrl.toString()
                                }
                                // The same artwork value is passed in two consecutive argument
                                // positions.
                                val trackModel = TrackModel(
                                    trk.id.toString(),
                                    trk.title,
                                    trackArtist,
                                    trackThumb,
                                    trackThumb,
                                    trackUrl,
                                    trk.duration,
                                    trk.playbackCount
                                )
                                // album, genre and description carry the download URL, permalink
                                // URL and URI respectively, each defaulting to an empty string
                                // when absent or empty.
                                trackModel.album =
                                    if (trk.downloadUrl?.isNotEmpty() == true) trk.downloadUrl.toString() else ""
                                trackModel.genre =
                                    if (trk.permalinkUrl?.isNotEmpty() == true) trk.permalinkUrl.toString() else ""
                                trackModel.description = if (trk.uri?.isNotEmpty() == true) trk.uri.toString() else ""
                                tracks.add(trackModel)
                            }
                        }
                    }
            }
        }
    }
}
