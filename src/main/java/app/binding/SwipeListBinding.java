/*
 * Holds a pull-to-refresh list screen's root, RecyclerView and SwipeRefreshLayout; getRoot returns
 * the root. The caller passes in all five views, as there is no inflate or bind, and only three
 * are kept.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class SwipeListBinding implements ViewBinding {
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
     * appBar and tvTitle are accepted but neither is stored.
     */
    public SwipeListBinding(@NonNull ConstraintLayout rootView,
                             @NonNull AppBarLayout appBar,
                             @NonNull RecyclerView rvRadio,
                             @NonNull SwipeRefreshLayout srlReload,
                             @NonNull TextView tvTitle) {
        this.root = rootView;
        // rvRadio is exposed as list, and srlReload as refresh.
        this.list = rvRadio;
        this.refresh = srlReload;
    }

}
