/*
 * Inflates or binds layout_chart_view and exposes its image, list, two texts and divider. inflate
 * inflates without attaching and adds the root to parent when asked. It then hands off to bind, so
 * both paths share the same checks. bind looks up six ids in a fixed order and throws on the first
 * one missing, even when later ones are missing too.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.animemusic.nightcoremusic.animemusicapp.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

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
    public static MediaCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, and parent only lends
        // its layout parameters.
        View root = inflater.inflate(R.layout.layout_chart_view, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    // The views of layout_chart_view; a missing one throws, naming its id.
    @NonNull
    public static MediaCardBinding bind(@NonNull View root) {
        // clChart is checked like the others, so the layout must contain it even though the
        // binding drops it.
        ConstraintLayout clChart = root.findViewById(R.id.clChart);
        if (clChart == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.clChart));
        ImageView ivPlayAll = root.findViewById(R.id.ivPlayAll);
        if (ivPlayAll == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivPlayAll));
        RecyclerView rvChart = root.findViewById(R.id.rvChart);
        if (rvChart == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.rvChart));
        TextView tvTitle = root.findViewById(R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvTitle));
        TextView tvSubtitle = root.findViewById(R.id.tvSubtitle);
        if (tvSubtitle == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvSubtitle));
        View vDivider = root.findViewById(R.id.vDivider);
        if (vDivider == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.vDivider));
        // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
        // every lookup has passed.
        return new MediaCardBinding((ConstraintLayout) root, clChart, ivPlayAll, rvChart, tvTitle, tvSubtitle, vDivider);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * clChart is not kept; vDivider is exposed as divider.
     */
    public MediaCardBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout clChart,
                             @NonNull ImageView ivPlayAll,
                             @NonNull RecyclerView rvChart,
                             @NonNull TextView tvTitle,
                             @NonNull TextView tvSubtitle,
                             @NonNull View vDivider) {
        this.root = rootView;
        // ivPlayAll is exposed as image.
        this.image = ivPlayAll;
        this.list = rvChart;
        this.title = tvTitle;
        this.subtitle = tvSubtitle;
        this.divider = vDivider;
    }

}
