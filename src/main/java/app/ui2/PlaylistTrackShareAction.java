/*
 * Popup-menu actions bound to one row position of PlaylistFragment.trackList. share builds a
 * plain-text SEND intent and opens the system chooser. It uses the track's genre string as the
 * shared link when that string is non-empty, and otherwise a store link built from the app's
 * package name. addToPlaylist opens an AddToPlaylistFragment carrying the track, and cancel does
 * nothing. The row is looked up when an action runs, not when the menu is built.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.utils.AppUtils;

import app.menu.ShareActions;
import app.music.model.TrackModel;

import com.animemusic.nightcoremusic.animemusicapp.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Popup actions for a track in a local playlist. They match TrackShareAction but read from
 * PlaylistFragment.
 */
public final class PlaylistTrackShareAction implements ShareActions {
	public final PlaylistFragment fragment;
	/**
	 * Index into trackList, fixed at construction: if the list shrinks before an action runs, get
	 * throws IndexOutOfBoundsException.
	 */
	public final int position;
	
	@Override
	public void share() {
		Object item = this.fragment.trackList.get(this.position);
		Intrinsics.checkNotNullExpressionValue(item, "trackList[position]");
		TrackModel trackModel = (TrackModel) item;
		
		Context ctx;
		String msg;
		Intent shareIntent;
		// A null or empty genre falls through to the package-name link.
		if (trackModel.genre != null && trackModel.genre.length() != 0) {
			ctx = this.fragment.requireContext();
			Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
			
			String link = trackModel.genre;
			Intrinsics.checkNotNullParameter(ctx, "context");
			Intrinsics.checkNotNullParameter(link, "link");
			// With a genre, the text is share_content, a space, the app name, a colon, a line
			// break and the link. For example, X, Y and Z give "X Y:" followed by a new line and
			// "Z".
			msg = String.format("%s %s:\n%s", Arrays.copyOf(new Object[]{ctx.getResources().getString(R.string.share_content), AppUtils.getAppName(ctx), link}, 3));
			Intrinsics.checkNotNullExpressionValue(msg, "java.lang.String.format(format, *args)");
			shareIntent = new Intent();
			shareIntent.setAction("android.intent.action.SEND");
			shareIntent.setType("text/plain");
			shareIntent.putExtra("android.intent.extra.SUBJECT", ctx.getString(R.string.app_name));
			shareIntent.putExtra("android.intent.extra.TEXT", msg);
			ctx.startActivity(Intent.createChooser(shareIntent, ctx.getString(R.string.share_via)));
		} else {
			ctx = this.fragment.requireContext();
			Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
			Intrinsics.checkNotNullParameter(ctx, "context");
			String defaultLink = "https://play.google.com/store/apps/details?id=" + ctx.getPackageName();
			// The fallback joins all three parts with single spaces and no colon, for example "X Y
			// L".
			msg = String.format("%s %s %s", Arrays.copyOf(new Object[]{ctx.getResources().getString(R.string.share_content), AppUtils.getAppName(ctx), defaultLink}, 3));
			Intrinsics.checkNotNullExpressionValue(msg, "java.lang.String.format(format, *args)");
			shareIntent = new Intent();
			shareIntent.setAction("android.intent.action.SEND");
			shareIntent.setType("text/plain");
			shareIntent.putExtra("android.intent.extra.SUBJECT", ctx.getString(R.string.app_name));
			shareIntent.putExtra("android.intent.extra.TEXT", msg);
			ctx.startActivity(Intent.createChooser(shareIntent, ctx.getString(R.string.share_via)));
		}
	}
	
	@Override
	public void addToPlaylist() {
		PlaylistFragment fragment = this.fragment;
		Object item = fragment.trackList.get(this.position);
		Intrinsics.checkNotNullExpressionValue(item, "trackList[position]");
		
		TrackModel trackModel = (TrackModel) item;
		Bundle args = new Bundle();
		// Key that AddToPlaylistFragment reads the track from.
		args.putParcelable("EXTRAS_TRACK_MODEL", trackModel);
		AddToPlaylistFragment addToPlaylistDialog = new AddToPlaylistFragment();
		addToPlaylistDialog.setArguments(args);
		// The dialog is shown on the activity's fragment manager, not on the playlist fragment's
		// child manager.
		addToPlaylistDialog.show(fragment.requireActivity().getSupportFragmentManager(), "javaClass");
	}
	
	public PlaylistTrackShareAction(PlaylistFragment fragment, int position) {
		super();
		this.fragment = fragment;
		this.position = position;
	}
	
	@Override
	public void cancel() {
	}
}
