package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a list inside a SwipeRefreshLayout.
 */
public final class RefreshListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * rvHome and srlHome become list and refresh.
     */
    public RefreshListBinding(@NonNull ConstraintLayout rootView,
                               @NonNull RecyclerView rvHome,
                               @NonNull SwipeRefreshLayout srlHome) {
        this.root = rootView;
        this.list = rvHome;
        this.refresh = srlHome;
    }

}
