/*
 * Carries out popup-menu choices for the search result at a fixed position. Share sends the
 * track's genre value as a link, or the app's store page when that value is empty. Add-to-playlist
 * opens a picker dialog that receives the track.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.utils.AppUtils;

import app.music.model.TrackModel;
import app.menu.ShareActions;

import com.animemusic.nightcoremusic.animemusicapp.R;

public final class SearchTrackMenuAction implements ShareActions {
    public final SearchFragment fragment;
    /**
     * Index into the fragment's trackList, read again on each action, so it must still be valid
     * when the menu item is picked.
     */
    public final int position;

    public SearchTrackMenuAction(SearchFragment searchFragment, int position) {
        this.fragment = searchFragment;
        this.position = position;
    }

    @Override
    public void share() {
        SearchFragment searchFragment = this.fragment;
        TrackModel trackModel = searchFragment.trackList.get(this.position);
        String link = trackModel.genre;
        // A null or empty genre takes the fallback; an empty value shares "<share text> <app name>
        // <store link>" on a single line.
        if (link == null || link.length() == 0) {
            // No track link: share the app's store page instead
            Context context = this.fragment.requireContext();
            // The store link is built from this app's package name.
            String storeLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            String text = String.format("%s %s %s", context.getResources().getString(R.string.share_content),
                    AppUtils.getAppName(context), storeLink);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
            intent.putExtra("android.intent.extra.TEXT", text);
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
            return;
        }
        Context context = this.fragment.requireContext();
        String trackLink = trackModel.genre;
        // Unlike the fallback, this text puts the track link on its own line after a colon.
        String text = String.format("%s %s:\n%s", context.getResources().getString(R.string.share_content),
                AppUtils.getAppName(context), trackLink);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
        intent.putExtra("android.intent.extra.TEXT", text);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
    }

    @Override
    public void addToPlaylist() {
        SearchFragment searchFragment = this.fragment;
        TrackModel trackModel = searchFragment.trackList.get(this.position);
        Bundle bundle = new Bundle();
        // The track reaches AddToPlaylistFragment as a parcelable argument under
        // EXTRAS_TRACK_MODEL.
        bundle.putParcelable("EXTRAS_TRACK_MODEL", trackModel);
        AddToPlaylistFragment addToPlaylistFragment = new AddToPlaylistFragment();
        addToPlaylistFragment.setArguments(bundle);
        addToPlaylistFragment.show(searchFragment.requireActivity().getSupportFragmentManager(), "javaClass");
    }

    /**
     * Left empty; the popup that builds this action hides the delete entry.
     */
    @Override
    public void delete() {
    }
}
