package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Minimal binding: root and one list.
 */
public final class SimpleListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView list;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public SimpleListBinding(@NonNull ConstraintLayout rootView,
                              @NonNull RecyclerView rvSocialsCard) {
        this.root = rootView;
        this.list = rvSocialsCard;
    }

}
