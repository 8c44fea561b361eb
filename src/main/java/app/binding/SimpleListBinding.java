/*
 * Wraps an inflated root that holds one list. bind fetches rvForYou and builds the binding, whose
 * list field and getRoot give callers the RecyclerView and the root. There is no inflate, so the
 * caller inflates the layout first.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.animemusic.nightcoremusic.animemusicapp.R;

public final class SimpleListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView list;

    // The views of layout_for_you_bottom_view; a missing one throws, naming its id.
    @NonNull
    public static SimpleListBinding bind(@NonNull View root) {
        RecyclerView rvForYou = root.findViewById(R.id.rvForYou);
        if (rvForYou == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.rvForYou));
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new SimpleListBinding((ConstraintLayout) root, rvForYou);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public SimpleListBinding(@NonNull ConstraintLayout rootView,
                              @NonNull RecyclerView rvForYou) {
        this.root = rootView;
        this.list = rvForYou;
    }

}
