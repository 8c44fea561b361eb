/*
 * Closes the track list fragment when its back control is clicked.
 */
package app.ui2;

import android.view.View;

public final class TrackListBackClickListener implements View.OnClickListener {
    public final TrackListFragment fragment;

    public TrackListBackClickListener(TrackListFragment trackListFragment) {
        this.fragment = trackListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Nothing else is saved or reset on the way out.
        this.fragment.dismiss();
    }
}
