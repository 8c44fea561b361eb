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
     * appbar is not stored. The four image fields follow argument order: artwork, close, second
     * artwork, second close.
     */
    public PlayerControlsBinding(@NonNull CoordinatorLayout rootView,
                                  @NonNull AppBarLayout appbar,
                                  @NonNull FloatingActionButton fab,
                                  @NonNull ImageView ivPlayerArtwork,
                                  @NonNull ImageView ivQueueClose,
                                  @NonNull ImageView ivPlayerArtwork2,
                                  @NonNull ImageView ivQueueClose2,
                                  @NonNull RecyclerView rvQueue,
                                  @NonNull TextView tvPlayerTitle,
                                  @NonNull TextView tvPlayerArtist) {
        this.root = rootView;
        this.fab = fab;
        this.imageOne = ivPlayerArtwork;
        this.imageTwo = ivQueueClose;
        this.imageThree = ivPlayerArtwork2;
        this.imageFour = ivQueueClose2;
        this.queue = rvQueue;
        this.textOne = tvPlayerTitle;
        this.textTwo = tvPlayerArtist;
    }

}
