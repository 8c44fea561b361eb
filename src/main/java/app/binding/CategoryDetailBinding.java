/*
 * Inflates fragment_category_detail and binds its views in one call. inflate inflates without
 * attaching, adds the root to parent when asked, then checks five ids in a nested chain. The
 * binding is built only when every lookup succeeds; otherwise control falls through to one throw.
 * The app bar is checked but not kept, and callers use back, playlist, reload and title.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.animemusic.nightcoremusic.animemusicapp.R;
import com.google.android.material.appbar.AppBarLayout;

public final class CategoryDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView back;
    @NonNull
    public final RecyclerView playlist;
    @NonNull
    public final SwipeRefreshLayout reload;
    @NonNull
    public final TextView title;

    @NonNull
    public static CategoryDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, and parent only lends
        // its layout parameters.
        View root = inflater.inflate(R.layout.fragment_category_detail, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it.
            parent.addView(root);
        }
        // missingId tracks the id being checked, so the error names the first view not found.
        int missingId = R.id.appBar;
        AppBarLayout appBar = root.findViewById(R.id.appBar);
        if (appBar != null) {
            missingId = R.id.ivBack;
            ImageView ivBack = root.findViewById(R.id.ivBack);
            if (ivBack != null) {
                missingId = R.id.rvPlaylist;
                RecyclerView rvPlaylist = root.findViewById(R.id.rvPlaylist);
                if (rvPlaylist != null) {
                    missingId = R.id.srlReload;
                    SwipeRefreshLayout srlReload = root.findViewById(R.id.srlReload);
                    if (srlReload != null) {
                        missingId = R.id.tvTitle;
                        TextView tvTitle = root.findViewById(R.id.tvTitle);
                        if (tvTitle != null) {
                            // The layout's top view must be a ConstraintLayout for this cast.
                            return new CategoryDetailBinding((ConstraintLayout) root, appBar, ivBack,
                                    rvPlaylist, srlReload, tvTitle);
                        }
                    }
                }
            }
        }
        // E.g. if appBar and ivBack are found but rvPlaylist is not, missingId still holds
        // R.id.rvPlaylist, and the message ends with that id's full resource name.
        String resName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public CategoryDetailBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AppBarLayout appBar,
                                  @NonNull ImageView ivBack,
                                  @NonNull RecyclerView rvPlaylist,
                                  @NonNull SwipeRefreshLayout srlReload,
                                  @NonNull TextView tvTitle) {
        this.root = rootView;
        // appBar is required as an argument but no field keeps it.
        this.back = ivBack;
        this.playlist = rvPlaylist;
        this.reload = srlReload;
        this.title = tvTitle;
    }

}
