/*
 * Bottom-sheet callback that acts only when the sheet enters the dragging state. It checks the
 * queue view from the PlayerView's binding, and if that view is already at its bottom, it sets the
 * sheet back to expanded. onSlide does no work beyond the parameter check.
 */
package app.player.ui.listener;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.player.ui.PlayerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.binding.PlayerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetScrollCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final PlayerView playerView;

    // While dragging, keeps the sheet expanded as long as the queue list cannot scroll further down.
    @Override
    public void onStateChanged(View view, int newState) {
        Intrinsics.checkNotNullParameter(view, "bottomSheet");
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            PlayerBinding playerBinding = this.playerView.binding;
            // An unset binding raises Kotlin's uninitialized-property exception instead of
            // returning quietly, so the throw null after it is not reached.
            if (playerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else if (!playerBinding.queue.canScrollVertically(1)) {
                BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = this.playerView.getBottomSheetBehavior();
                // A null behavior leaves the drag unchanged.
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        }
    }

    @Override
    public void onSlide(View view, float slideOffset) {
        Intrinsics.checkNotNullParameter(view, "bottomSheet");
    }

    public BottomSheetScrollCallback(PlayerView playerView) {
        this.playerView = playerView;
    }
}
