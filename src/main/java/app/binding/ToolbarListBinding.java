/*
 * Holds a list screen's root, its back image as icon, the list and a done text; getRoot returns
 * the root. The constructor takes six views and keeps four. There is no inflate or bind, so the
 * caller looks the views up.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding that keeps a root, icon, list and done button.
 */
public final class ToolbarListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView doneButton;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * appBar and tvTitle are accepted but not stored, so no field exposes them.
     */
    public ToolbarListBinding(@NonNull ConstraintLayout rootView,
                               @NonNull AppBarLayout appBar,
                               @NonNull ImageView ivBack,
                               @NonNull RecyclerView rvAddTo,
                               @NonNull TextView tvDone,
                               @NonNull TextView tvTitle) {
        this.root = rootView;
        this.icon = ivBack;
        // rvAddTo is exposed as list, and tvDone as doneButton.
        this.list = rvAddTo;
        this.doneButton = tvDone;
    }

}
