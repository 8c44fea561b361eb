package app.ui2;

import android.content.Context;
import android.view.View;

import app.popup.PopupMenu;

import com.animemusic.nightcoremusic.animemusicapp.R;

public final class TrackChildClickListener implements b.a.a.a.a.e.a {
    public final TrackListFragment fragment;

    public TrackChildClickListener(TrackListFragment trackListFragment) {
        this.fragment = trackListFragment;
    }

    @Override
    public final void a(b.a.a.a.a.c adapter, View view, int position) {
        TrackListFragment trackListFragment = this.fragment;
        // Only the overflow icon reacts; taps on other child views of the row are ignored.
        if (view.getId() == R.id.ivMore) {
            Context context = trackListFragment.requireContext();
            PopupMenu popupMenu = new PopupMenu(context, view);
            // Delete is hidden, so the menu offers only the other actions for this position.
            popupMenu.hideItem(R.id.miDelete);
            popupMenu.show(new TrackMenuAction(trackListFragment, position));
        }
    }
}
