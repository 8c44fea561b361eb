/*
 * Popup-menu actions for one row of PlaylistDetailFragment's track list, used by TrackMoreListener
 * with delete hidden. share sends a plain-text message through the system chooser. It links the
 * track's genre string when that string is non-empty, and otherwise a store link for the app's
 * package. addToPlaylist opens AddToPlaylistFragment with the track as an argument, and cancel
 * does nothing.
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

public final class TrackShareAction implements ShareActions {
	public final PlaylistDetailFragment fragment;
	/**
	 * Fixed row index: getTracks() is read again on every action, so a list that changed in the
	 * meantime gives a different track or an index error.
	 */
	public final int position;
	
	@Override
	public void share() {
		Object item = this.fragment.getTracks().get(this.position);
		Intrinsics.checkNotNullExpressionValue(item, "trackList[position]");
		TrackModel model = (TrackModel) item;
		
		// Null and empty genre strings both take the fallback branch.
		if (model.genre != null && model.genre.length() != 0) {
			Context ctx = this.fragment.requireContext();
			Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
			
			String link = model.genre;
			Intrinsics.checkNotNullParameter(ctx, "context");
			Intrinsics.checkNotNullParameter(link, "link");
			// Example: share_content X, app name Y and genre Z produce "X Y:", then a line break,
			// then "Z". Arrays.copyOf only passes the same three values on as the varargs.
			String msg = String.format("%s %s:\n%s", Arrays.copyOf(new Object[]{ctx.getResources().getString(R.string.share_content), AppUtils.getAppName(ctx), link}, 3));
			Intrinsics.checkNotNullExpressionValue(msg, "java.lang.String.format(format, *args)");
			
			Intent shareIntent = new Intent();
			shareIntent.setAction("android.intent.action.SEND");
			shareIntent.setType("text/plain");
			shareIntent.putExtra("android.intent.extra.SUBJECT", ctx.getString(R.string.app_name));
			shareIntent.putExtra("android.intent.extra.TEXT", msg);
			// requireContext at the top of each branch throws IllegalStateException once the
			// fragment is detached.
			ctx.startActivity(Intent.createChooser(shareIntent, ctx.getString(R.string.share_via)));
		} else {
			Context ctx = this.fragment.requireContext();
			Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
			Intrinsics.checkNotNullParameter(ctx, "context");
			
			String defaultLink = "https://play.google.com/store/apps/details?id=" + ctx.getPackageName();
			// The fallback has no colon or line break, giving "X Y L", where L ends with the
			// package name.
			String msg = String.format("%s %s %s", Arrays.copyOf(new Object[]{ctx.getResources().getString(R.string.share_content), AppUtils.getAppName(ctx), defaultLink}, 3));
			Intrinsics.checkNotNullExpressionValue(msg, "java.lang.String.format(format, *args)");
			Intent shareIntent = new Intent();
			shareIntent.setAction("android.intent.action.SEND");
			shareIntent.setType("text/plain");
			shareIntent.putExtra("android.intent.extra.SUBJECT", ctx.getString(R.string.app_name));
			shareIntent.putExtra("android.intent.extra.TEXT", msg);
			ctx.startActivity(Intent.createChooser(shareIntent, ctx.getString(R.string.share_via)));
		}
		
	}
	
	@Override
	public void addToPlaylist() {
		PlaylistDetailFragment fragment = this.fragment;
		Object item = fragment.getTracks().get(this.position);
		Intrinsics.checkNotNullExpressionValue(item, "trackList[position]");
		
		TrackModel trackModel = (TrackModel) item;
		Bundle args = new Bundle();
		// AddToPlaylistFragment reads the track from this key.
		args.putParcelable("EXTRAS_TRACK_MODEL", trackModel);
		AddToPlaylistFragment addToPlaylistDialog = new AddToPlaylistFragment();
		addToPlaylistDialog.setArguments(args);
		// The dialog is shown with the activity's fragment manager under the tag "javaClass", the
		// same tag the other track actions use.
		addToPlaylistDialog.show(fragment.requireActivity().getSupportFragmentManager(), "javaClass");
	}
	
	public TrackShareAction(PlaylistDetailFragment fragment, int position) {
		super();
		this.fragment = fragment;
		this.position = position;
	}
	
	@Override
	public void cancel() {
	}
}
