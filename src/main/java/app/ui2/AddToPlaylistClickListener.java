/*
 * Confirm-button handler for the add-to-playlist dialog. When at least one playlist is selected,
 * it launches AddTrackToPlaylist in the MusicViewModel's scope with the dialog's track and its
 * selected list, then shows a success toast. With none selected it skips both. Either way, it then
 * pops the activity's back stack through FragmentUtils when the fragment is attached, and
 * dismisses the dialog.
 */
package app.ui2;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.music.model.PlaylistModel;
import app.music.model.TrackModel;
import app.music.viewmodel.AddTrackToPlaylist;
import app.music.viewmodel.MusicViewModel;
import app.util.crypto.FragmentUtils;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.animemusic.nightcoremusic.animemusicapp.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

public final class AddToPlaylistClickListener implements View.OnClickListener {
	public final AddToPlaylistFragment fragment;
	
	@Override
	public final void onClick(View view) {
		AddToPlaylistFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		// An empty selection is not an error: the dialog still closes below without writing
		// anything.
		if (fragment.selectedPlaylists.size() > 0) {
			MusicViewModel viewModel = fragment.getViewModel();
			TrackModel trackModel = fragment.track;
			// Throws if the dialog holds no track, before any coroutine starts.
			Intrinsics.checkNotNull(trackModel);
			ArrayList<PlaylistModel> playlists = fragment.selectedPlaylists;
			Objects.requireNonNull(viewModel);
			Intrinsics.checkNotNullParameter(trackModel, "trackModel");
			Intrinsics.checkNotNullParameter(playlists, "playlistList");
			// add the track to the selected playlists in the view model's coroutine scope
			BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddTrackToPlaylist(viewModel, trackModel, playlists, null));
			Toast.makeText(fragment.requireContext(), fragment.getString(R.string.add_to_playlist_successfully), Toast.LENGTH_SHORT).show();
		}
		
		// getActivity returns null once the fragment is detached, and then the back-stack pop is
		// skipped but dismiss still runs.
		FragmentActivity activity = fragment.getActivity();
		if (activity != null) {
			FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
			Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "it.supportFragmentManager");
			FragmentUtils.popBackStack(supportFragmentManager, 2);
		}
		
		fragment.dismiss();
	}
	
	public AddToPlaylistClickListener(AddToPlaylistFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
