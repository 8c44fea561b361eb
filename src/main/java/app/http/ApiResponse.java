package app.http;

import java.util.Collection;

/**
 * A reply of the API server. data is the JSON body as Maps and Lists; error is the failure
 * (network, HTTP status or unreadable body), and errorFlag is 0 only when there is none.
 */
public class ApiResponse {
    public final Object data;
    public final Object error;
    public final int errorFlag;
    public Collection<?> items;

    public ApiResponse(Object data, Object error) {
        this.data = data;
        this.error = error;
        // Any non-null error gives flag 1. data may be null even on success, when the body is JSON
        // null.
        this.errorFlag = error == null ? 0 : 1;
    }
}
