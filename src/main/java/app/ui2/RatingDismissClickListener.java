/*
 * Dismisses the rating dialog on click, the same way RatingCloseClickListener does, and writes no
 * preferences.
 */
package app.ui2;

import android.view.View;

public final class RatingDismissClickListener implements View.OnClickListener {
    public final RateDialogFragment fragment;

    public RatingDismissClickListener(RateDialogFragment rateDialogFragment) {
        this.fragment = rateDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
