/*
 * Keeps a root layout and one RecyclerView, for a screen whose only exposed child is a list;
 * getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListOnlyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView list;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * tvTitle is required by the constructor but not kept.
     */
    public ListOnlyBinding(@NonNull ConstraintLayout rootView,
                            @NonNull RecyclerView rvSetting,
                            @NonNull TextView tvTitle) {
        this.root = rootView;
        // rvSetting is exposed as list.
        this.list = rvSetting;
    }

}
