/*
 * Popup-menu actions for a track picked from LibraryFragment. Unlike the position-based actions,
 * it holds the TrackModel itself, so later list changes cannot shift which track is shared or
 * added. share sends a plain-text chooser intent that uses the genre string as the link, or a
 * package-name store link when that string is null or empty. addToPlaylist opens
 * AddToPlaylistFragment with the track.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.utils.AppUtils;
import androidx.fragment.app.Fragment;

import app.menu.ShareActions;
import app.music.model.TrackModel;

import com.animemusic.nightcoremusic.animemusicapp.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Objects;

public final class TrackShareAndEditAction implements ShareActions {
	public final LibraryFragment fragment;
	/**
	 * Held directly, so a null track makes share throw on its first read.
	 */
	public final TrackModel track;
	
	@Override
	public void share() {
		CharSequence link = this.track.genre;
		// Here the empty check comes first: a null or zero-length genre goes to the fallback, and
		// any other string goes to the link branch below.
		if (link == null || link.length() == 0) {
			Context ctx = this.fragment.requireContext();
			Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
			Intrinsics.checkNotNullParameter(ctx, "context");
			
			String defaultLink = "https://play.google.com/store/apps/details?id=" + ctx.getPackageName();
			Object[] args = new Object[]{ctx.getResources().getString(R.string.share_content), AppUtils.getAppName(ctx), defaultLink};
			// The fallback text is the three parts joined by spaces, for example X, Y and L give
			// "X Y L".
			String msg = String.format("%s %s %s", Arrays.copyOf(args, 3));
			Intrinsics.checkNotNullExpressionValue(msg, "java.lang.String.format(format, *args)");
			Intent shareIntent = new Intent();
			shareIntent.setAction("android.intent.action.SEND");
			shareIntent.setType("text/plain");
			shareIntent.putExtra("android.intent.extra.SUBJECT", ctx.getString(R.string.app_name));
			shareIntent.putExtra("android.intent.extra.TEXT", msg);
			ctx.startActivity(Intent.createChooser(shareIntent, ctx.getString(R.string.share_via)));
		} else {
			Context ctx = this.fragment.requireContext();
			Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
			
			String trackLink = this.track.genre;
			Intrinsics.checkNotNullParameter(ctx, "context");
			Intrinsics.checkNotNullParameter(trackLink, "link");
			Object[] args = new Object[]{ctx.getResources().getString(R.string.share_content), AppUtils.getAppName(ctx), trackLink};
			// With a link, a colon and a line break come before it, giving "X Y:" and then "Z" on
			// the next line.
			String msg = String.format("%s %s:\n%s", Arrays.copyOf(args, 3));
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
		Fragment fragment = this.fragment;
		TrackModel track = this.track;
		// Throws NullPointerException when the action was built without a fragment, before any
		// dialog is made.
		Objects.requireNonNull(fragment);
		Bundle args = new Bundle();
		// Key that AddToPlaylistFragment reads the track from.
		args.putParcelable("EXTRAS_TRACK_MODEL", track);
		AddToPlaylistFragment addToPlaylistDialog = new AddToPlaylistFragment();
		addToPlaylistDialog.setArguments(args);
		addToPlaylistDialog.show(fragment.requireActivity().getSupportFragmentManager(), "javaClass");
	}
	
	public TrackShareAndEditAction(LibraryFragment fragment, TrackModel track) {
		super();
		this.fragment = fragment;
		this.track = track;
	}
	
	@Override
	public void cancel() {
	}
}
