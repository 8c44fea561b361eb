/*
 * Asks the API for charts under the method name REQUEST_CHART and turns a successful reply into
 * ChartModel objects. parseResponse wraps the base ApiResponse in ChartResponse, whose constructor
 * does all the parsing.
 */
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
				// A missing "array" key yields an empty list.
				this.items = StringUtil.getListOrDefault(this.data as Map<String?, Any?>, "array", ArrayList<Any>())
                charts = Gson().fromJson(JSONArray(this.items).toString(), object : TypeToken<ArrayList<ChartModel>>() {}.type)

				if (charts.size > 0) {
					// The first parsed entry is dropped, so a 3-item array leaves 2 charts. Each
					// remaining chart gets a stream URL built from its trackScId.
					charts.removeAt(0)
					for (chart in charts) {
						var url = StringBuffer().append("https://api.soundcloud.com/tracks/")
												.append(chart.trackScId)
												.append("/stream").toString()
						chart.streamUrl = url
					}
				}
            }
        }
    }
}
