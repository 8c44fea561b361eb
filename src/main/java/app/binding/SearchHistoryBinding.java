/*
 * Holds a search screen's views under a ConstraintLayout root returned by getRoot: an
 * AutoCompleteTextView input, a divider, clear and back images, the results list and its refresh
 * layout. The constructor requires nine views but keeps seven; cvSearch and ivSearch are accepted
 * and dropped, so no field reaches them. There is no inflate or bind, so the caller supplies the
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AutoCompleteTextView input;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView results;
    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public SearchHistoryBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull AutoCompleteTextView etSearch,
                                 @NonNull CardView cvSearch,
                                 @NonNull View divider,
                                 @NonNull ImageView ivClear,
                                 @NonNull ImageView ivBack,
                                 @NonNull ImageView ivSearch,
                                 @NonNull RecyclerView rvHistory,
                                 @NonNull SwipeRefreshLayout srlSearch) {
        this.root = rootView;
        this.input = etSearch;
        this.divider = divider;
        this.clearButton = ivClear;
        this.backButton = ivBack;
        // rvHistory is exposed as results, and srlSearch as refresh.
        this.results = rvHistory;
        this.refresh = srlSearch;
    }

}
