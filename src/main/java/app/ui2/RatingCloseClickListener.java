/*
 * Closes the rating dialog on click without storing anything about the rating.
 */
package app.ui2;

import android.view.View;

public final class RatingCloseClickListener implements View.OnClickListener {
    public final RateDialogFragment fragment;

    public RatingCloseClickListener(RateDialogFragment rateDialogFragment) {
        this.fragment = rateDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The rate preferences stay untouched here, unlike on the submit path.
        this.fragment.dismiss();
    }
}
