/*
 * Fetches search suggestions for a query on an AsyncTask worker thread. Back on the UI thread, it
 * loads them into the host fragment's suggestAdapter and re-filters the adapter by the holder's
 * text. doInBackground returns an empty list for a blank query, and if any step throws it returns
 * whatever it had collected so far.
 */
package app.playlist

import android.os.AsyncTask
import app.model.SuggestionItem
import app.ui2.TextItemHolder
import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import org.json.JSONArray

class SuggestTask(var target: SuggestionTarget?) : AsyncTask<String, Int, List<String>>() {

    interface SuggestionTarget

    override fun doInBackground(vararg params: String): List<String> {
        val list = ArrayList<String>()
        try {
			val query = params[0]
			if (query == null || query.trim().length == 0) {
				return list
			}
            var suggestURL = StringBuffer()
            // The host is the setting suggest.url (a Java system property), this URL by default.
            suggestURL.append(System.getProperty("suggest.url", "https://clients1.google.com/complete/search?"))
			// The query is trimmed and URL-encoded as UTF-8; hl is the device's default language.
			suggestURL.append("client=").append("firefox")
                    .append("&ds=").append("yt")
                    .append("&hl=").append(Locale.getDefault().getLanguage())
                    .append("&q=").append(URLEncoder.encode(query.trim(), "UTF-8"))
            var url = URL(suggestURL.toString())
            // A new default OkHttpClient is made for each run, separate from HttpClient's no-proxy
            // client. execute() blocks, which is allowed here only because this runs off the main
            // thread.
            var client = OkHttpClient()
            var response = client.newCall(Request.Builder().url(url).build()).execute()
            var resp = response.body!!.string()

            var json = JSONArray(resp)
            // The reply is a JSON array whose element 1 holds the suggestion strings. For example,
            // ["ab",["abc","abd"]] yields abc and abd.
            var resultArray = json.getJSONArray(1)
            var i = 0
            while (i < resultArray.length()) {
                list.add(resultArray.getString(i))
                ++i
            }
		} catch (ex: Exception) {
		}
        return list
    }

    override fun onPostExecute(result: List<String>) {
        var t = target
		if (t != null) {			
			// target must be a TextItemHolder, or this cast throws.
			var fragment = (t as TextItemHolder).host
			var text = t.text
            fragment.suggestAdapter!!.clear()
			// lastIndex is -1 for an empty result, which skips the loop; e.g. 3 results give
			// indices 0..2.
			var lastIndex = result.size - 1
            var k = 0
			if (0 <= lastIndex) {
				do {
					fragment.suggestAdapter!!.add(SuggestionItem(result[k]))
				} while (k++ < lastIndex)
			}
            fragment.suggestAdapter!!.suggestFilter.filter(text)
            fragment.suggestAdapter!!.notifyDataSetChanged()
		}
    }

    override fun onProgressUpdate(vararg params: Int?) {
    }
	
}
