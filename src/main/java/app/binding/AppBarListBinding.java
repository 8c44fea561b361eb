/*
 * Holds the views of a list screen with an app bar: the constructor keeps the root, the back image
 * as icon, the list and the title text. getRoot hands the root back for attaching. There is no
 * inflate or bind, so the caller finds the views and passes them in.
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

public final class AppBarListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView title;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * appBar is not kept; tvTitle is exposed as title.
     */
    public AppBarListBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppBarLayout appBar,
                              @NonNull ImageView ivBack,
                              @NonNull RecyclerView rvPlaylist,
                              @NonNull TextView tvTitle) {
        this.root = rootView;
        this.icon = ivBack;
        this.list = rvPlaylist;
        this.title = tvTitle;
    }

}
