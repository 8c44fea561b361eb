/*
 * Click listener that asks the PlayerView for its bottom-sheet behavior and sets it to the
 * expanded state, whichever view was tapped. Its body matches ExpandSheetClickListener in this
 * package. The only state is the PlayerView passed to the constructor.
 */
package app.player.ui.listener;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.player.ui.PlayerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandBottomSheetClickListener implements View.OnClickListener {
    public final PlayerView playerView;

    @Override
    public final void onClick(View view) {
        PlayerView playerView = this.playerView;
        Intrinsics.checkNotNullParameter(playerView, "this$0");
        BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = playerView.getBottomSheetBehavior();
        if (bottomSheetBehavior != null) {
            // A missing behavior makes the tap a no-op.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public ExpandBottomSheetClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }
}
