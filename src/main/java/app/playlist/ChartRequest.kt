package app.playlist

import app.http.ApiRequest
import app.http.ApiResponse
import app.model.ChartModel
import app.util.StringUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

class ChartRequest() : ApiRequest() {
	init {
		this.methodName = "REQUEST_CHART"
	}
	
    override fun parseResponse(response: ApiResponse): ApiResponse {
        return ChartResponse(response)
    }
	
	inner class ChartResponse : ApiResponse {
		var charts: ArrayList<ChartModel> = ArrayList<ChartModel>()
		
        constructor(response: ApiResponse) : super(response.data, response.error) {
            if (this.errorFlag == 0) {
				var d = this.data as Map<String?, Any?>
				// A missing "array" key yields an empty list, so charts ends up empty.
				this.items = StringUtil.getListOrDefault(d, "array", ArrayList<Any>())
				var json = JSONArray(this.items)
                charts = Gson().fromJson(json.toString(), object : TypeToken<ArrayList<ChartModel>>() {}.type)

				if (charts.size > 0) {
					// The first chart entry is always dropped before stream URLs are built.
					charts.removeAt(0)
					for (tmp in charts) {
						var url = StringBuffer().append("https://api.soundcloud.com/tracks/")
												.append(tmp.trackScId)
												.append("/stream").toString()
						tmp.streamUrl = url
					}
				}
            }
        }
    }
}
