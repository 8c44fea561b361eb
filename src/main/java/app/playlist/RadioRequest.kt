/*
 * Requests radio stations under REQUEST_RADIO and converts a successful reply into two lists: the
 * RadioModel objects read by Gson from the "array" entry, and one TrackModel per station for
 * playback. RadioResponse's constructor does the whole conversion, and on an error both lists stay
 * empty.
 */
package app.playlist

import app.http.ApiRequest
import app.http.ApiResponse
import app.model.RadioModel
import app.music.model.TrackModel
import app.util.StringUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

class RadioRequest() : ApiRequest() {
	init {
		this.methodName = "REQUEST_RADIO"
	}
	
    override fun parseResponse(response: ApiResponse): ApiResponse {
        return RadioResponse(response)
    }
	
	inner class RadioResponse : ApiResponse {
		var radios: ArrayList<TrackModel> = ArrayList<TrackModel>()
		var radioItems: ArrayList<RadioModel> = ArrayList<RadioModel>()
		
        constructor(response: ApiResponse) : super(response.data, response.error) {
            if (this.errorFlag == 0) {
				this.items = StringUtil.getListOrDefault(this.data as Map<String?, Any?>, "array", ArrayList<Any>())
                radioItems = Gson().fromJson(JSONArray(this.items).toString(), object : TypeToken<ArrayList<RadioModel>>() {}.type)

				// Stations map to tracks in order, and the station title fills the TrackModel's
				// third argument. A null or empty artwork becomes "" for both image arguments, and
				// the seventh argument is fixed at 0.
				for (radio in radioItems) {
					// view counts may carry a K / M / B suffix
					radios.add(TrackModel(radio.id, radio.title, radio.stationTitle,
										(if (radio.artworkUrl.isNullOrEmpty()) {""} else {radio.artworkUrl}),
										(if (radio.artworkUrl.isNullOrEmpty()) {""} else {radio.artworkUrl}),
										radio.streamUrl, 0, when {
											// Suffixes scale the value, e.g. "1.5K" gives 1500 and
											// "2M" gives 2000000; an empty or non-numeric favorite
											// string counts 0.
											radio.favorite.lastOrNull() == 'K' -> ((radio.favorite.substringBefore('K').toFloatOrNull() ?: 0f) * 1000).toLong()
											// substringBefore keeps the text up to the first 'M',
											// so "3M" parses as 3 and gives 3000000.
											radio.favorite.lastOrNull() == 'M' -> ((radio.favorite.substringBefore('M').toFloatOrNull() ?: 0f) * 1000000).toLong()
											radio.favorite.lastOrNull() == 'B' -> ((radio.favorite.substringBefore('B').toFloatOrNull() ?: 0f) * 1000000000).toLong()
											else  -> radio.favorite.toLongOrNull() ?: 0
										}))
				}
            }
        }
    }
}
