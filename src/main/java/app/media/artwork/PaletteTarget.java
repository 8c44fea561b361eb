/*
 * Uses a Glide bitmap load to finish the music notification. When the bitmap arrives, a Palette is
 * built from it and its light vibrant swatch is looked up. The bitmap becomes the large icon and
 * the swatch, if any, sets the accent color. The builder is then rebuilt and reposted.
 * onLoadCleared does nothing, so the posted notification keeps the last bitmap.
 */
package app.media.artwork;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

public final class PaletteTarget extends CustomTarget<Bitmap> {
    public final NotificationCompat.Builder builder;
    public final MusicNotification notification;

    public PaletteTarget(NotificationCompat.Builder builder, MusicNotification notification) {
        super();
        this.builder = builder;
        this.notification = notification;
    }

    @Override
    public void onResourceReady(final Bitmap resource, final Transition<? super Bitmap> transition) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        // Palette generation runs synchronously on the thread that delivers this callback.
        final Palette palette = new Palette.Builder(resource).generate();
        Intrinsics.checkNotNullExpressionValue(palette, "from(resource).generate()");

        final Target LIGHT_VIBRANT = Target.LIGHT_VIBRANT;
        Intrinsics.checkNotNullExpressionValue(LIGHT_VIBRANT, "LIGHT_VIBRANT");
        final Palette.Swatch swatch = palette.getSwatchForTarget(LIGHT_VIBRANT);

        builder.setLargeIcon(resource);
        // Without a light vibrant swatch, the builder keeps whatever color it already had.
        if (swatch != null) builder.setColor(swatch.getRgb());

        // Reposts under NOTIFICATION_ID, replacing the notification already shown with that id.
        notification.getNotificationManager().notify(MusicNotification.NOTIFICATION_ID, this.builder.build());
    }

    @Override
    public void onLoadCleared(final Drawable placeHolder) { }
}
