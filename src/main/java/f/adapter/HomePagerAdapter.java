/*
 * Supplies the five fragments of the main screen's ViewPager2; FragmentStateAdapter calls
 * createFragment whenever a page needs a new fragment, so each call builds a fresh instance.
 */
package f.adapter;

import androidx.activity.MainActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui2.CategoryFragment;
import app.ui2.LibraryFragment;
import app.ui2.RadioFragment;
import app.ui2.SearchFragment;
import app.ui2.SettingsFragment;

public final class HomePagerAdapter extends FragmentStateAdapter {
	@Override
	public int getItemCount() {
		// Must match the number of pages createFragment can produce; positions 0 to 4 are
		// requested.
		return 5;
	}

	// The pages follow the bottom navigation's items: home, radio, search, library, settings.
	@NonNull
	@Override
	public Fragment createFragment(int position) {
		switch (position) {
			case 0:
				return new CategoryFragment();
			case 1:
				return new RadioFragment();
			case 2:
				return new SearchFragment();
			case 3:
				return new LibraryFragment();
			// Position 4 lands here, and so would any position beyond it.
			default:
				return new SettingsFragment();
		}
	}

	public HomePagerAdapter(MainActivity fragmentActivity) {
		super(fragmentActivity);
	}
}
