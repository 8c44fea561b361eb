/*
 * Groups the views of a playlist screen under a CoordinatorLayout root: a floating action button,
 * the avatar and three control images, the song list, and a title and subtitle. Every field is
 * final and set once in the constructor, and getRoot returns the coordinator for attaching. With
 * no inflate or bind, the binding relies on its caller to pass views that exist.
 */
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
 * Binding for a local playlist with a song list, four images and two texts.
 */
public final class LocalPlaylistBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView repeatButton;
    @NonNull
    public final ImageView shuffleButton;
    @NonNull
    public final RecyclerView songList;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * appBar is not stored. The four image fields follow argument order: avatar, back, repeat,
     * shuffle.
     */
    public LocalPlaylistBinding(@NonNull CoordinatorLayout rootView,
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
        // fabPlay is exposed as fab.
        this.fab = fabPlay;
        this.avatar = ivAvatar;
        this.backButton = ivBack;
        this.repeatButton = ivRepeat;
        this.shuffleButton = ivShuffle;
        // rvSongList becomes songList; tvSubtitle and tvTitle become subtitle and title.
        this.songList = rvSongList;
        this.subtitle = tvSubtitle;
        this.title = tvTitle;
    }

}
