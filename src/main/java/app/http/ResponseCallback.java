package app.http;

/**
 * Receives an ApiRequest's reply on the main thread: the request's parsed response, with
 * errorFlag 0 on success.
 */
public interface ResponseCallback<T extends ApiResponse> {
    /**
     * Called at most once per fetch, and not at all when the fetch was superseded.
     */
    void onResponse(T response);
}
