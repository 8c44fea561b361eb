package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding holding two lists under one root.
 */
public final class DualListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView topList;
    @NonNull
    public final RecyclerView bottomList;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Left list becomes topList and right becomes bottomList; tvArtist is not stored.
     */
    public DualListBinding(@NonNull ConstraintLayout rootView,
                            @NonNull RecyclerView rvDiscoverLeft,
                            @NonNull RecyclerView rvDiscoverRight,
                            @NonNull TextView tvArtist) {
        this.root = rootView;
        this.topList = rvDiscoverLeft;
        this.bottomList = rvDiscoverRight;
    }

}
