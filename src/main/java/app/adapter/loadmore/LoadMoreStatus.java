/*
 * The four load-more states, named Complete, Loading, Fail and End.
 */
package app.adapter.loadmore;

public enum LoadMoreStatus {
    Complete,
    Loading,
    Fail,
    End
}
