package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media.player.ui.PlayerMotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.animemusic.nightcoremusic.animemusicapp.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for the player screen; the root is a PlayerMotionLayout, not a ConstraintLayout.
 */
public final class PlayerBinding implements ViewBinding {
    @NonNull
    public final PlayerMotionLayout motionLayout;
    @NonNull
    public final CoordinatorLayout bottomSheetUpNext;
    @NonNull
    public final ConstraintLayout bottomSheetUpNextContainer;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final AppCompatImageView ivMinimize;
    @NonNull
    public final AppCompatImageView ivMore;
    @NonNull
    public final AppCompatImageView ivNext;
    @NonNull
    public final AppCompatImageView ivPlayPause;
    @NonNull
    public final AppCompatImageView ivPrevious;
    @NonNull
    public final AppCompatImageView ivRepeat;
    @NonNull
    public final AppCompatImageView ivShuffle;
    @NonNull
    public final ImageView ivUpNext;
    /**
     * The root itself, under its id.
     */
    @NonNull
    public final PlayerMotionLayout miniPlayer;
    @NonNull
    public final RelativeLayout musicPlayer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvUpNext;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final AppCompatTextView tvTimeEnd;
    @NonNull
    public final AppCompatTextView tvTimeStart;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUpNext;

    @NonNull
    @Override
    public PlayerMotionLayout getRoot() {
        // Returns motionLayout, the same view as miniPlayer.
        return motionLayout;
    }

    /**
     * Every argument is stored. Names map one to one in order, e.g. ivPlayerPlay to ivMore and
     * rlPlayerTime to musicPlayer.
     */
    public PlayerBinding(@NonNull PlayerMotionLayout playerMotionLayout,
                          @NonNull CoordinatorLayout clPlayerContainer,
                          @NonNull ConstraintLayout clPlayerImage,
                          @NonNull ShapeableImageView ivPlayerArtwork,
                          @NonNull AppCompatImageView ivPlayerPrevious,
                          @NonNull AppCompatImageView ivPlayerPlay,
                          @NonNull AppCompatImageView ivPlayerNext,
                          @NonNull AppCompatImageView ivPlayerShuffle,
                          @NonNull AppCompatImageView ivPlayerRepeat,
                          @NonNull AppCompatImageView ivPlayerFavorite,
                          @NonNull AppCompatImageView ivPlayerMore,
                          @NonNull ImageView ivMiniPlayerImage,
                          @NonNull PlayerMotionLayout miniPlayer,
                          @NonNull RelativeLayout rlPlayerTime,
                          @NonNull ProgressBar pbPreviewLoading,
                          @NonNull RecyclerView rvQueue,
                          @NonNull SeekBar sbPlayerTime,
                          @NonNull TextView tvPlayerTimeCurrent,
                          @NonNull AppCompatTextView tvPlayerTitle,
                          @NonNull AppCompatTextView tvPlayerArtist,
                          @NonNull TextView tvPlayerTimeDuration,
                          @NonNull TextView tvPlayerTimeRemaining) {
        this.motionLayout = playerMotionLayout;
        this.bottomSheetUpNext = clPlayerContainer;
        this.bottomSheetUpNextContainer = clPlayerImage;
        this.ivAvatar = ivPlayerArtwork;
        this.ivMinimize = ivPlayerPrevious;
        this.ivMore = ivPlayerPlay;
        this.ivNext = ivPlayerNext;
        this.ivPlayPause = ivPlayerShuffle;
        this.ivPrevious = ivPlayerRepeat;
        this.ivRepeat = ivPlayerFavorite;
        this.ivShuffle = ivPlayerMore;
        // ivMiniPlayerImage becomes ivUpNext, separate from the artwork in ivAvatar.
        this.ivUpNext = ivMiniPlayerImage;
        this.miniPlayer = miniPlayer;
        this.musicPlayer = rlPlayerTime;
        // pbPreviewLoading is exposed as progressBar; seek position is shown by seekBar.
        this.progressBar = pbPreviewLoading;
        this.rvUpNext = rvQueue;
        this.seekBar = sbPlayerTime;
        this.tvSubtitle = tvPlayerTimeCurrent;
        this.tvTimeEnd = tvPlayerTitle;
        this.tvTimeStart = tvPlayerArtist;
        this.tvTitle = tvPlayerTimeDuration;
        this.tvUpNext = tvPlayerTimeRemaining;
    }

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.player, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    // The root is the motion layout with id miniPlayer; the other views are looked up by id.
    @NonNull
    public static PlayerBinding bind(@NonNull View rootView) {
        final PlayerMotionLayout root = (PlayerMotionLayout) rootView;
        return new PlayerBinding(root, root.findViewById(R.id.bottomSheetUpNext),
                root.findViewById(R.id.bottomSheetUpNextContainer), root.findViewById(R.id.ivAvatar),
                root.findViewById(R.id.ivMinimize), root.findViewById(R.id.ivMore), root.findViewById(R.id.ivNext),
                root.findViewById(R.id.ivPlayPause), root.findViewById(R.id.ivPrevious), root.findViewById(R.id.ivRepeat),
                root.findViewById(R.id.ivShuffle), root.findViewById(R.id.ivUpNext), root,
                root.findViewById(R.id.musicPlayer), root.findViewById(R.id.progressBar), root.findViewById(R.id.rvUpNext),
                root.findViewById(R.id.seekBar), root.findViewById(R.id.tvSubtitle), root.findViewById(R.id.tvTimeEnd),
                root.findViewById(R.id.tvTimeStart), root.findViewById(R.id.tvTitle), root.findViewById(R.id.tvUpNext));
    }
}
