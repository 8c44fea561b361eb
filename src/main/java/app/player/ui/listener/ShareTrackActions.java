/*
 * Menu actions that work on whatever track the PlayerView reports as current when an item is
 * chosen. share builds a plain-text SEND intent and opens the system chooser with it. The message
 * is the share_content string and the app name, followed by either the track's genre field or,
 * when that field is empty or null, a store listing address built from the package name.
 * addToPlaylist hands the current track to the PlayerView, and cancel does nothing.
 */
package app.player.ui.listener;

import android.content.Context;
import android.content.Intent;

import androidx.core.utils.AppUtils;
import androidx.media.player.ui.PlayerView;

import app.music.model.TrackModel;
import app.menu.ShareActions;

import com.animemusic.nightcoremusic.animemusicapp.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ShareTrackActions implements ShareActions {
    public final Context context;
    public final PlayerView playerView;

    // Shares the track link, or the store page of the app when the track has none.
    @Override
    public void share() {
        TrackModel trackModel = this.playerView.getCurrentTrack();
        // With no current track, share does nothing.
        if (trackModel != null) {
            Context context = this.context;
            String genre = trackModel.genre;
            // Null and the empty string take the same branch. Any non-empty value, even
            // whitespace, is used as the link.
            if ((genre == null || genre.length() == 0) == true) {
                Intrinsics.checkNotNullParameter(context, "context");
                String stringPlus = Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", context.getPackageName());
                // This branch joins the three parts with single spaces, while the other branch
                // puts a colon and a line break before the link.
                String format = String.format("%s %s %s", Arrays.copyOf(new Object[]{context.getResources().getString(R.string.share_content), AppUtils.getAppName(context), stringPlus}, 3));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
                intent.putExtra("android.intent.extra.TEXT", format);
                // Both branches set the app name as the subject and wrap the intent in a chooser
                // titled share_via before starting it from the stored Context.
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
                return;
            }
            String link = trackModel.genre;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(link, "link");
            String format = String.format("%s %s:\n%s", Arrays.copyOf(new Object[]{context.getResources().getString(R.string.share_content), AppUtils.getAppName(context), link}, 3));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
            intent.putExtra("android.intent.extra.TEXT", format);
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public void addToPlaylist() {
        TrackModel trackModel = this.playerView.getCurrentTrack();
        if (trackModel != null) {
            this.playerView.showAddToPlaylist(trackModel);
        }
    }

    public ShareTrackActions(PlayerView playerView, Context context) {
        this.playerView = playerView;
        this.context = context;
    }
}
