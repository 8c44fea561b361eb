package app.player.ui.listener;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.player.ui.PlayerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import h.o.b.e_2;

/**
 * Expands the bottom sheet when tapped.
 */
public final class ExpandBottomSheetClickListener implements View.OnClickListener {
    public final PlayerView playerView;

    @Override
    public final void onClick(View view) {
        PlayerView playerView = this.playerView;
        int code = PlayerView.CLASS_INIT;
        e_2.e(playerView, "this$0");
        BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = playerView.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            // 3 is BottomSheetBehavior's expanded state; a missing behavior makes the tap a no-op.
            bottomSheetBehavior.M(3);
        }
    }

    public ExpandBottomSheetClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }
}
