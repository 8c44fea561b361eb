/*
 * Callback with no arguments and no result, for a request to load more.
 */
package app.adapter.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
