package app.ui2

import app.http.ApiResponse
import app.http.ResponseCallback
import app.playlist.RadioRequest

/** REQUEST_RADIO's reply: stops the spinner and, on success, shows the stations. */
class StationsResponseListener(private val fragment: RadioFragment) : ResponseCallback<ApiResponse> {
    override fun onResponse(response: ApiResponse) {
        // The cast is unchecked: every reply passed here must be a RadioResponse.
        val radioResponse = response as RadioRequest.RadioResponse
        // The spinner stops on both success and error. On error the current stations stay shown.
        fragment.binding.refresh.isRefreshing = false
        if (radioResponse.errorFlag == 0) {
            fragment.adapter?.setList(radioResponse.radios)
        }
    }
}
