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
 * Binding with an icon, list and title under an app bar.
 */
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
     * appbar is not kept; tvArtistName is exposed as title.
     */
    public AppBarListBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppBarLayout appbar,
                              @NonNull ImageView avatar,
                              @NonNull RecyclerView rvProfilePlaylists,
                              @NonNull TextView tvArtistName) {
        this.root = rootView;
        this.icon = avatar;
        this.list = rvProfilePlaylists;
        this.title = tvArtistName;
    }

}
