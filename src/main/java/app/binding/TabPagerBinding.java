package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for tabs above a pager, with a title text.
 */
public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final TextView title;
    @NonNull
    public final ViewPager2 pager;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * tlMain, tvMonitor and vpMain map to tabs, title and pager.
     */
    public TabPagerBinding(@NonNull ConstraintLayout rootView,
                            @NonNull TabLayout tlMain,
                            @NonNull TextView tvMonitor,
                            @NonNull ViewPager2 vpMain) {
        this.root = rootView;
        this.tabs = tlMain;
        this.title = tvMonitor;
        this.pager = vpMain;
    }

}
