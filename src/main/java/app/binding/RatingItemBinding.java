package app.binding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a rating row: two nested layouts, rating bar, name and info text.
 */
public final class RatingItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RatingBar rating;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView info;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * tvReviewDate is accepted but not kept; info holds tvReview, not the date view.
     */
    public RatingItemBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ConstraintLayout clItemRatingContent,
                              @NonNull ConstraintLayout clItemRating,
                              @NonNull RatingBar ratingBar,
                              @NonNull TextView tvName,
                              @NonNull TextView tvReviewDate,
                              @NonNull TextView tvReview) {
        this.root = rootView;
        this.content = clItemRatingContent;
        this.container = clItemRating;
        this.rating = ratingBar;
        this.name = tvName;
        this.info = tvReview;
    }

}
