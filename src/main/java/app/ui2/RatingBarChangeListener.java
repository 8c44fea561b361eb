/*
 * Enables the rate button and gives it the primary tint while the rating is above three stars;
 * otherwise it disables the button and tints it grey.
 */
package app.ui2;

import android.content.Context;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.animemusic.nightcoremusic.animemusicapp.R;

public final class RatingBarChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateDialogFragment fragment;

    public RatingBarChangeListener(RateDialogFragment rateDialogFragment) {
        this.fragment = rateDialogFragment;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        Context context;
        int colorId;
        TextView textView;
        RateDialogFragment rateDialogFragment = this.fragment;
        // The test is strictly above 3.0: a rating of 3.0 disables the button and 4.0 enables it.
        // RatingSubmitClickListener uses the same threshold, so the two must change together.
        if (rating > 3.0f) {
            textView = rateDialogFragment.binding.rateButton;
            textView.setEnabled(true);
            context = rateDialogFragment.requireContext();
            colorId = R.color.tintColorPrimary;
        } else {
            textView = rateDialogFragment.binding.rateButton;
            textView.setEnabled(false);
            context = rateDialogFragment.requireContext();
            colorId = R.color.black_50;
        }
        // The tint is applied after either branch, so the enabled state and the colour always
        // change together.
        textView.setBackgroundTintList(ContextCompat.getColorStateList(context, colorId));
    }
}
