/*
 * Inflates or binds fragment_category and exposes its list and swipe-refresh layout. inflate
 * inflates without attaching, adds the root to parent on request, and then defers to bind. bind
 * checks rvCategory before srlReload and throws for the first one missing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.animemusic.nightcoremusic.animemusicapp.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class RefreshListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, and parent only lends
        // its layout parameters.
        View root = inflater.inflate(R.layout.fragment_category, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    // The views of fragment_category; a missing one throws, naming its id.
    @NonNull
    public static RefreshListBinding bind(@NonNull View root) {
        RecyclerView rvCategory = root.findViewById(R.id.rvCategory);
        if (rvCategory == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.rvCategory));
        SwipeRefreshLayout srlReload = root.findViewById(R.id.srlReload);
        if (srlReload == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.srlReload));
        // The root is cast only after both lookups pass; a root that is not a ConstraintLayout
        // throws ClassCastException here.
        return new RefreshListBinding((ConstraintLayout) root, rvCategory, srlReload);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * rvCategory and srlReload become list and refresh.
     */
    public RefreshListBinding(@NonNull ConstraintLayout rootView,
                               @NonNull RecyclerView rvCategory,
                               @NonNull SwipeRefreshLayout srlReload) {
        this.root = rootView;
        this.list = rvCategory;
        this.refresh = srlReload;
    }

}
