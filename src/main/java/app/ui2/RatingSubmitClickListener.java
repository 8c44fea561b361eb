/*
 * Submits the rating dialog. A rating above three stars records the click, resets the rate counter
 * and opens the store page; every rating then closes the dialog.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import androidx.core.utils.PrefsUtils;
import androidx.core.utils.RedirectUtils;

public final class RatingSubmitClickListener implements View.OnClickListener {
    public final RateDialogFragment fragment;

    public RatingSubmitClickListener(RateDialogFragment rateDialogFragment) {
        this.fragment = rateDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RateDialogFragment rateDialogFragment = this.fragment;
        if (rateDialogFragment.binding.rating.getRating() > 3.0f) {
            // Marks the prompt as acted on and zeroes the counter; a rating of 3.0 or less reaches
            // neither write.
            PrefsUtils.putInt("PREFS_RATE_IS_CLICKED", 1);
            PrefsUtils.putInt("PREFS_RATE_COUNTER", 0);
            Context context = rateDialogFragment.requireContext();
            RedirectUtils.toPlayStore(context);
        }
        // This runs on both branches, so low ratings still close the dialog.
        rateDialogFragment.dismiss();
    }
}
