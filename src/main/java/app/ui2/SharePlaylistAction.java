/*
 * Carries out popup-menu choices for one library playlist. Share sends the playlist's id value as
 * a link through a chooser. Delete launches a deletion coroutine on the view model and then shows
 * a success toast.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.utils.AppUtils;

import f.adapter.LibraryPlaylistAdapter;
import app.music.model.PlaylistModel;
import app.music.viewmodel.DeletePlaylist;
import app.music.viewmodel.MusicViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.menu.ShareActions;

import com.animemusic.nightcoremusic.animemusicapp.R;

public final class SharePlaylistAction implements ShareActions {
    public final LibraryFragment fragment;
    public final PlaylistModel playlist;
    /**
     * Used only to supply the context for the toast in delete.
     */
    public final LibraryPlaylistAdapter adapter;

    public SharePlaylistAction(LibraryFragment libraryFragment, PlaylistModel playlistModel, LibraryPlaylistAdapter libraryPlaylistAdapter) {
        this.fragment = libraryFragment;
        this.playlist = playlistModel;
        this.adapter = libraryPlaylistAdapter;
    }

    @Override
    public void share() {
        LibraryFragment libraryFragment = this.fragment;
        Context context = libraryFragment.requireContext();
        String link = this.playlist.playlistId;
        // The resulting text is "<share text> <app name>." with the playlistId on the next line.
        String text = String.format("%s %s.\n%s", context.getResources().getString(R.string.share_content),
                AppUtils.getAppName(context), link);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
        intent.putExtra("android.intent.extra.TEXT", text);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
    }

    /**
     * Left empty, so calling it for a playlist does nothing.
     */
    @Override
    public void addToPlaylist() {
    }

    @Override
    public void delete() {
        LibraryFragment libraryFragment = this.fragment;
        MusicViewModel viewModel = libraryFragment.getViewModel();
        PlaylistModel playlistModel = this.playlist;
        // Launches the delete coroutine in the view model's scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeletePlaylist(viewModel, playlistModel, null));
        // The toast is shown as soon as the coroutine is launched, without waiting for the
        // deletion to finish.
        Toast.makeText(this.adapter.getContext(), R.string.delete_playlist_successfully, Toast.LENGTH_SHORT).show();
    }
}
