/*
 * Wraps an already-inflated card layout. bind looks up five children of the given root by id and
 * builds the binding. Its fields give callers the card, cover image, list and two texts, and
 * getRoot returns the root. The lookups run in a fixed order, so when several ids are missing the
 * exception names the earliest: cvCover before ivCover, then rvFeature, tvTitle and tvSubtitle.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.animemusic.nightcoremusic.animemusicapp.R;

public final class CardListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    // The views of layout_feature_view; a missing one throws, naming its id.
    @NonNull
    public static CardListBinding bind(@NonNull View root) {
        // findViewById checks the root and every depth below it, so these ids may be nested
        // anywhere under root.
        CardView cvCover = root.findViewById(R.id.cvCover);
        if (cvCover == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.cvCover));
        ImageView ivCover = root.findViewById(R.id.ivCover);
        if (ivCover == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivCover));
        RecyclerView rvFeature = root.findViewById(R.id.rvFeature);
        if (rvFeature == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.rvFeature));
        TextView tvTitle = root.findViewById(R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvTitle));
        TextView tvSubtitle = root.findViewById(R.id.tvSubtitle);
        if (tvSubtitle == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvSubtitle));
        // The root is cast only after all five lookups pass; a root that is not a ConstraintLayout
        // throws ClassCastException here.
        return new CardListBinding((ConstraintLayout) root, cvCover, ivCover, rvFeature, tvTitle, tvSubtitle);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * rvFeature becomes list; tvTitle is title and tvSubtitle is subtitle.
     */
    public CardListBinding(@NonNull ConstraintLayout rootView,
                            @NonNull CardView cvCover,
                            @NonNull ImageView ivCover,
                            @NonNull RecyclerView rvFeature,
                            @NonNull TextView tvTitle,
                            @NonNull TextView tvSubtitle) {
        this.root = rootView;
        this.card = cvCover;
        this.cover = ivCover;
        this.list = rvFeature;
        this.title = tvTitle;
        this.subtitle = tvSubtitle;
    }

}
