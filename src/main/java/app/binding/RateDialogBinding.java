/*
 * Holds the rate dialog's views under a ConstraintLayout root: two nested layouts as content and
 * container, the rating bar, and the later and rate texts. The constructor sets every final field
 * once, and getRoot returns the root. There is no inflate or bind, so the caller supplies the
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the rate dialog: two nested layouts, rating bar, later and rate buttons.
 */
public final class RateDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RatingBar rating;
    @NonNull
    public final TextView laterButton;
    @NonNull
    public final TextView rateButton;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * tvMessage is accepted but not kept; rateButton holds tvRate, not the message view.
     */
    public RateDialogBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ConstraintLayout dialogView,
                              @NonNull ConstraintLayout container,
                              @NonNull RatingBar ratingBar,
                              @NonNull TextView tvLater,
                              @NonNull TextView tvMessage,
                              @NonNull TextView tvRate) {
        this.root = rootView;
        // dialogView is exposed as content.
        this.content = dialogView;
        this.container = container;
        this.rating = ratingBar;
        this.laterButton = tvLater;
        this.rateButton = tvRate;
    }

}
