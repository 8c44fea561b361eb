package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for player controls with a queue list, four images and two texts.
 */
public final class PlayerControlsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final RecyclerView queue;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * appBar is not stored. The four image fields follow argument order: avatar, back, repeat,
     * shuffle.
     */
    public PlayerControlsBinding(@NonNull CoordinatorLayout rootView,
                                  @NonNull AppBarLayout appBar,
                                  @NonNull FloatingActionButton fabPlay,
                                  @NonNull ImageView ivAvatar,
                                  @NonNull ImageView ivBack,
                                  @NonNull ImageView ivRepeat,
                                  @NonNull ImageView ivShuffle,
                                  @NonNull RecyclerView rvSongList,
                                  @NonNull TextView tvSubtitle,
                                  @NonNull TextView tvTitle) {
        this.root = rootView;
        this.fab = fabPlay;
        this.imageOne = ivAvatar;
        this.imageTwo = ivBack;
        this.imageThree = ivRepeat;
        this.imageFour = ivShuffle;
        this.queue = rvSongList;
        this.textOne = tvSubtitle;
        this.textTwo = tvTitle;
    }

}
