/*
 * Inflates or binds layout_anime_view and exposes its list and title. inflate inflates without
 * attaching, adds the root to parent on request, and defers to bind. bind checks clAnime, rvAnime
 * and tvTitle in that order and throws for the first one missing. clAnime must therefore exist in
 * the layout even though the binding keeps no reference to it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.animemusic.nightcoremusic.animemusicapp.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Binding for a list with a title.
 */
public final class TitledListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView title;

    @NonNull
    public static TitledListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, and parent only lends
        // its layout parameters.
        View root = inflater.inflate(R.layout.layout_anime_view, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    // The views of layout_anime_view; a missing one throws, naming its id.
    @NonNull
    public static TitledListBinding bind(@NonNull View root) {
        ConstraintLayout clAnime = root.findViewById(R.id.clAnime);
        if (clAnime == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.clAnime));
        RecyclerView rvAnime = root.findViewById(R.id.rvAnime);
        if (rvAnime == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.rvAnime));
        TextView tvTitle = root.findViewById(R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvTitle));
        // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
        // all three lookups have passed.
        return new TitledListBinding((ConstraintLayout) root, clAnime, rvAnime, tvTitle);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * clAnime is not stored; tvTitle is exposed as title.
     */
    public TitledListBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout clAnime,
                               @NonNull RecyclerView rvAnime,
                               @NonNull TextView tvTitle) {
        this.root = rootView;
        this.list = rvAnime;
        this.title = tvTitle;
    }

}
