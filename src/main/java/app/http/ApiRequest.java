package app.http;

import android.os.Handler;
import android.os.Looper;
import androidx.core.base.BaseApplication;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * One call of the API server: POST {api.url}/{methodName} with the String params form-encoded.
 * The base URL is the Java system property "api.url", read at each fetch (default
 * http://127.0.0.1:8080). The JSON body becomes the response's data (objects as Maps, arrays as
 * Lists); parseResponse turns it into the request's own response, delivered on the main thread.
 */
public class ApiRequest {
    public static final String DEFAULT_API_URL = "http://127.0.0.1:8080";

    public String methodName;
    public final Map<String, Object> params = new HashMap<>();
    /** The fetch in flight; setting it to null (or fetching again) drops the pending reply. */
    public Object requestHandle;
    private HttpClient client;

    public Map<String, Object> getParameter() {
        return params;
    }

    public void addParam(String key, Object value) {
        params.put(key, value);
    }

    public ApiResponse parseResponse(ApiResponse response) {
        return response;
    }

    public void fetch(final ResponseCallback<ApiResponse> callback) {
        // Created on the first fetch and reused by later fetches of this request.
        if (client == null) {
            client = new HttpClient(BaseApplication.get());
        }
        final Object handle = new Object();
        requestHandle = handle;
        final Handler main = new Handler(Looper.getMainLooper());
        // Read on each fetch, so a change applies only to later fetches. A null methodName is
        // appended as "null".
        String url = System.getProperty("api.url", DEFAULT_API_URL) + "/" + methodName;
        Map<String, String> headers =
                Collections.singletonMap("Content-Type", "application/x-www-form-urlencoded");
        // params is copied, so changes made after fetch do not alter the request in flight.
        client.request(url, "POST", new HashMap<>(params), headers, new HttpClient.Callback() {
            @Override
            public void onResult(Exception e, Object body) {
                Object data = null;
                Exception error = e;
                if (error == null) {
                    try {
                        // A non-String body or malformed JSON becomes the response's error, with
                        // data null.
                        data = toPlain(new JSONTokener((String) body).nextValue());
                    } catch (Exception parseError) {
                        error = parseError;
                    }
                }
                final ApiResponse raw = new ApiResponse(data, error);
                // The staleness check and parseResponse both run on the main thread, so a
                // superseded reply is dropped before it is parsed.
                main.post(() -> {
                    if (requestHandle != handle) return;
                    // Cleared before the callback. A fetch started from the callback sets a new
                    // handle, and clearing afterwards would drop that reply.
                    requestHandle = null;
                    callback.onResponse(parseResponse(raw));
                });
            }
        });
    }

    // JSONObject -> Map, JSONArray -> List, recursively; JSON null -> null.
    private static Object toPlain(Object json) throws Exception {
        if (json instanceof JSONObject) {
            JSONObject o = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, toPlain(o.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray a = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) list.add(toPlain(a.get(i)));
            return list;
        }
        // JSON null becomes a Java null rather than the sentinel. Strings, numbers and booleans
        // pass through unchanged.
        return json == JSONObject.NULL ? null : json;
    }
}
