package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a card with image, list, two texts and a divider.
 */
public final class MediaCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final View divider;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * clMySongs is not kept; viewDot is exposed as divider.
     */
    public MediaCardBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout clMySongs,
                             @NonNull ImageView ivMyphoto,
                             @NonNull RecyclerView rvRecommmendation,
                             @NonNull TextView tvMyMood,
                             @NonNull TextView tvRecommendation,
                             @NonNull View viewDot) {
        this.root = rootView;
        this.image = ivMyphoto;
        this.list = rvRecommmendation;
        this.title = tvMyMood;
        this.subtitle = tvRecommendation;
        this.divider = viewDot;
    }

}
