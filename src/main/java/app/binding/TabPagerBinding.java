/*
 * Binds layout_for_you_top_view, exposing a TabLayout, a title and a ViewPager2 under its root so
 * a caller can wire the tabs to the pager. bind checks tlForYou, tvTitle and vpForYou in that
 * order and throws for the first one missing. There is no inflate, so the root must already exist.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.animemusic.nightcoremusic.animemusicapp.R;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final TextView title;
    @NonNull
    public final ViewPager2 pager;

    // The views of layout_for_you_top_view; a missing one throws, naming its id.
    @NonNull
    public static TabPagerBinding bind(@NonNull View root) {
        // findViewById checks the root and every depth below it, so the three ids may be nested
        // anywhere under root.
        TabLayout tlForYou = root.findViewById(R.id.tlForYou);
        if (tlForYou == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tlForYou));
        TextView tvTitle = root.findViewById(R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvTitle));
        ViewPager2 vpForYou = root.findViewById(R.id.vpForYou);
        if (vpForYou == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.vpForYou));
        // The root is cast only after all three lookups pass; a root that is not a
        // ConstraintLayout throws ClassCastException here.
        return new TabPagerBinding((ConstraintLayout) root, tlForYou, tvTitle, vpForYou);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * tlForYou, tvTitle and vpForYou map to tabs, title and pager.
     */
    public TabPagerBinding(@NonNull ConstraintLayout rootView,
                            @NonNull TabLayout tlForYou,
                            @NonNull TextView tvTitle,
                            @NonNull ViewPager2 vpForYou) {
        this.root = rootView;
        this.tabs = tlForYou;
        this.title = tvTitle;
        this.pager = vpForYou;
    }

}
