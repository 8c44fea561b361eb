/*
 * Holds the main screen's pager, bottom navigation and player view under a ConstraintLayout root,
 * all set once by the constructor; getRoot returns the root. The caller supplies the four views,
 * which are renamed as pager, bottomNav and player.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.player.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final BottomNavigationView bottomNav;
    @NonNull
    public final PlayerView player;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public MainBinding(@NonNull ConstraintLayout rootView,
                        @NonNull ViewPager2 appViewPager,
                        @NonNull BottomNavigationView bottomNavigationView,
                        @NonNull PlayerView playerView) {
        this.root = rootView;
        this.pager = appViewPager;
        this.bottomNav = bottomNavigationView;
        this.player = playerView;
    }

}
