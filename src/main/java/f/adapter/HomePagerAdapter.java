package f.adapter;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.fragment.host.HostActivity;

public final class HomePagerAdapter extends FragmentStateAdapter {
	@Override
	public int c() {
		// The page count is fixed at five, regardless of any data.
		return 5;
	}

	public HomePagerAdapter(HostActivity fragmentActivity) {
		super(fragmentActivity);
	}
}
