/*
 * Binds the player layout. inflate inflates R.layout.player without attaching and optionally adds
 * it to parent. It then passes the view to bind, which casts it to PlayerMotionLayout and looks up
 * twenty more views by id for the constructor. The fields give callers the up-next sheet and its
 * list, the cover art, seven control buttons, the progress and seek bars, and the time, title and
 * up-next texts. getRoot here declares PlayerMotionLayout as its return type.
 */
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

public final class PlayerBinding implements ViewBinding {
    /**
     * Set from the first constructor argument; bind passes the root both here and as miniPlayer,
     * so through bind the two fields hold one view.
     */
    @NonNull
    public final PlayerMotionLayout motionLayout;
    /**
     * Set from bottomSheetUpNext; container below is set from bottomSheetUpNextContainer.
     */
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final ConstraintLayout container;
    /**
     * Artwork view, a ShapeableImageView, set from ivAvatar.
     */
    @NonNull
    public final ShapeableImageView cover;
    /**
     * Each of the seven AppCompatImageView controls comes from the iv id of the same role:
     * ivMinimize, ivMore, ivNext, ivPlayPause, ivPrevious, ivRepeat and ivShuffle.
     */
    @NonNull
    public final AppCompatImageView minimizeButton;
    @NonNull
    public final AppCompatImageView moreButton;
    @NonNull
    public final AppCompatImageView nextButton;
    @NonNull
    public final AppCompatImageView playPauseButton;
    @NonNull
    public final AppCompatImageView previousButton;
    @NonNull
    public final AppCompatImageView repeatButton;
    @NonNull
    public final AppCompatImageView shuffleButton;
    @NonNull
    public final ImageView upNextIcon;
    /**
     * The root itself, under its id.
     */
    @NonNull
    public final PlayerMotionLayout miniPlayer;
    /**
     * Set from the musicPlayer id.
     */
    @NonNull
    public final RelativeLayout playerBackground;
    @NonNull
    public final ProgressBar progress;
    /**
     * The up-next list, set from rvUpNext.
     */
    @NonNull
    public final RecyclerView queue;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatTextView timeEndText;
    @NonNull
    public final AppCompatTextView timeStartText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView upNextText;

    @NonNull
    @Override
    public PlayerMotionLayout getRoot() {
        // Returns motionLayout (the same view as miniPlayer), so callers attach this view, not coordinator.
        return motionLayout;
    }

    /**
     * Every argument is stored. Names map one to one in order, e.g. ivMore to moreButton and
     * musicPlayer to playerBackground.
     */
    public PlayerBinding(@NonNull PlayerMotionLayout playerMotionLayout,
                          @NonNull CoordinatorLayout bottomSheetUpNext,
                          @NonNull ConstraintLayout bottomSheetUpNextContainer,
                          @NonNull ShapeableImageView ivAvatar,
                          @NonNull AppCompatImageView ivMinimize,
                          @NonNull AppCompatImageView ivMore,
                          @NonNull AppCompatImageView ivNext,
                          @NonNull AppCompatImageView ivPlayPause,
                          @NonNull AppCompatImageView ivPrevious,
                          @NonNull AppCompatImageView ivRepeat,
                          @NonNull AppCompatImageView ivShuffle,
                          @NonNull ImageView ivUpNext,
                          @NonNull PlayerMotionLayout miniPlayer,
                          @NonNull RelativeLayout musicPlayer,
                          @NonNull ProgressBar progressBar,
                          @NonNull RecyclerView rvUpNext,
                          @NonNull SeekBar seekBar,
                          @NonNull TextView tvSubtitle,
                          @NonNull AppCompatTextView tvTimeEnd,
                          @NonNull AppCompatTextView tvTimeStart,
                          @NonNull TextView tvTitle,
                          @NonNull TextView tvUpNext) {
        this.motionLayout = playerMotionLayout;
        this.coordinator = bottomSheetUpNext;
        this.container = bottomSheetUpNextContainer;
        this.cover = ivAvatar;
        this.minimizeButton = ivMinimize;
        this.moreButton = ivMore;
        this.nextButton = ivNext;
        this.playPauseButton = ivPlayPause;
        this.previousButton = ivPrevious;
        this.repeatButton = ivRepeat;
        this.shuffleButton = ivShuffle;
        // ivUpNext becomes upNextIcon, separate from the artwork in cover.
        this.upNextIcon = ivUpNext;
        this.miniPlayer = miniPlayer;
        this.playerBackground = musicPlayer;
        // progressBar is exposed as progress; seek position is shown by seekBar.
        this.progress = progressBar;
        this.queue = rvUpNext;
        this.seekBar = seekBar;
        // The names are labels, not the views' ids: the current time is timeStartText and the total
        // timeEndText, while subtitleText is the subtitle, titleText the title and upNextText
        // the up-next label (bind() shows each id).
        this.subtitleText = tvSubtitle;
        this.timeEndText = tvTimeEnd;
        this.timeStartText = tvTimeStart;
        this.titleText = tvTitle;
        this.upNextText = tvUpNext;
    }

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, root is the layout's own top view, which is what bind casts.
        final View root = inflater.inflate(R.layout.player, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    // The root is the motion layout with id miniPlayer; the other views are looked up by id.
    @NonNull
    public static PlayerBinding bind(@NonNull View rootView) {
        // Throws ClassCastException unless the layout's top view is a PlayerMotionLayout.
        final PlayerMotionLayout root = (PlayerMotionLayout) rootView;
        // Arguments must follow the constructor's parameter order: root goes first and again
        // thirteenth, as miniPlayer. Each findViewById result is cast to its parameter's type, so
        // a view of the wrong class throws here. Swapping two lookups of the same type still
        // compiles but binds the wrong views.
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
