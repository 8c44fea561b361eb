/*
 * Holds the root of a screen with two lists and exposes the two RecyclerViews as topList and
 * bottomList; getRoot returns the root. There is no inflate or bind, so the caller supplies all
 * four views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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
     * rvRecently becomes topList and rvLibrary becomes bottomList; tvTitle is not stored.
     */
    public DualListBinding(@NonNull ConstraintLayout rootView,
                            @NonNull RecyclerView rvRecently,
                            @NonNull RecyclerView rvLibrary,
                            @NonNull TextView tvTitle) {
        this.root = rootView;
        this.topList = rvRecently;
        this.bottomList = rvLibrary;
    }

}
