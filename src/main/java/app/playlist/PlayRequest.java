/*
 * Builds an API request named REQUEST_PLAY and turns its raw response into a PlayResponse that
 * exposes a url string. parseResponse wraps the base response. The PlayResponse constructor passes
 * data and error to the base class and reads url from the data map only when the request
 * succeeded.
 */
package app.playlist;

import app.util.StringUtil;
import app.http.ApiRequest;
import app.http.ApiResponse;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class PlayRequest extends ApiRequest {
    public PlayRequest() {
        super.methodName = "REQUEST_PLAY";
    }

    @Override
    public ApiResponse parseResponse(ApiResponse apiResponse) {
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        return new PlayResponse(apiResponse);
    }

    public final class PlayResponse extends ApiResponse {

        public String url;

        public PlayResponse(ApiResponse apiResponse) {
            super(apiResponse.data, apiResponse.error);
            Intrinsics.checkNotNullParameter(apiResponse, "response");
            Intrinsics.checkNotNullParameter(PlayRequest.this, "this$0");
            this.url = new String();
            // An error flag of 0 means the request succeeded
            if (this.errorFlag == 0) {
                // data is cast to a Map, so any other non-null type throws ClassCastException. The
                // value found under url is then cast to String.
                Object value = StringUtil.value((Map<?, ?>) apiResponse.data, "url", "");
                Intrinsics.checkNotNullExpressionValue(value, "value(response as Map<*, *>?, \"url\", \"\")");
                this.url = (String) value;
            }
        }
    }
}
