/*
 * Tracks the player's MotionLayout transition between its collapsed and expanded states. While a
 * transition moves, the player background is repainted with a top-to-bottom gradient from the
 * PlayerView's dominant color to its default color. When the transition completes, the cover
 * animation is restarted and the collapsed state gets a diagonal gradient. The player listener is
 * then told the new state, as 1 for collapsed or 2 for expanded. Start and trigger events are
 * ignored.
 */
package app.player.ui.listener;

import android.graphics.drawable.GradientDrawable;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.media.player.ui.PlayerView;

import app.media.callback.PlayerCallback;

import com.animemusic.nightcoremusic.animemusicapp.R;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.binding.PlayerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SheetStateChangeListener implements MotionLayout.TransitionListener {
    public final PlayerView playerView;

    @Override
    public void onTransitionChange(MotionLayout layout, int startId, int endId, float progress) {
        // Runs on every progress step and builds a fresh drawable each time, so colors changed on
        // the PlayerView appear during the transition. The progress value itself does not affect
        // the gradient.
        PlayerBinding playerBinding = playerView.binding;
        if (playerBinding != null) {
            RelativeLayout playerBackground = playerBinding.playerBackground;
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
            int startColor = playerView.getDominantColor();
            int endColor = playerView.getDefaultColor();
            Intrinsics.checkNotNullParameter(orientation, "orientation");
            GradientDrawable drawable = new GradientDrawable(orientation, new int[]{startColor, endColor});
            drawable.setCornerRadius(0.0F);
            playerBackground.setBackground(drawable);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onTransitionCompleted(MotionLayout layout, int currentId) {
        // When set, the disk animation restarts on the cover at the end of every transition. This
        // happens before the end state is checked, so it also runs for end states other than
        // collapsed and expanded.
        Animation animation = playerView.diskAnimation;
        if (animation != null) {
            PlayerBinding coverBinding = playerView.binding;
            if (coverBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            coverBinding.cover.startAnimation(animation);
        }
        if (currentId == R.id.collapsed) {
            PlayerBinding playerBinding = playerView.binding;
            if (playerBinding != null) {
                RelativeLayout playerBackground = playerBinding.playerBackground;
                GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TL_BR;
                int startColor = playerView.getDominantColor();
                int endColor = playerView.getDefaultColor();
                Intrinsics.checkNotNullParameter(orientation, "orientation");
                GradientDrawable drawable = new GradientDrawable(orientation, new int[]{startColor, endColor});
                drawable.setCornerRadius(0.0F);
                playerBackground.setBackground(drawable);
                // The first argument comes from getCurrentViewState and the second is 1 here and 2
                // in the expanded branch. A null listener just skips the call.
                PlayerCallback playerCallback = playerView.getPlayerListener();
                if (playerCallback != null) {
                    playerCallback.onViewStateChanged(playerView.getCurrentViewState(), 1);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (currentId == R.id.expanded) {
            PlayerCallback playerCallback = playerView.getPlayerListener();
            if (playerCallback != null) {
                playerCallback.onViewStateChanged(playerView.getCurrentViewState(), 2);
            }
        }
    }

    @Override
    public void onTransitionStarted(MotionLayout layout, int startId, int endId) {
    }

    @Override
    public void onTransitionTrigger(MotionLayout layout, int triggerId, boolean positive, float progress) {
    }

    public SheetStateChangeListener(PlayerView playerView) {
        this.playerView = playerView;
    }
}
