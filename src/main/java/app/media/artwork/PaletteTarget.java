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
    public final MusicNotification service;

    public PaletteTarget(NotificationCompat.Builder builder, MusicNotification service) {
        super();
        this.builder = builder;
        this.service = service;
    }

    @Override
    public void onResourceReady(final Bitmap o, final Transition<? super Bitmap> transition) {
        final Bitmap resource = (Bitmap) o;
        Intrinsics.checkNotNullParameter(resource, "resource");
        // Builds a palette from the loaded artwork to pick an accent colour.
        final Palette palette = new Palette.Builder(resource).generate();
        Intrinsics.checkNotNullExpressionValue(palette, "from(resource).generate()");

        final Target LIGHT_VIBRANT = Target.LIGHT_VIBRANT;
        Intrinsics.checkNotNullExpressionValue(LIGHT_VIBRANT, "LIGHT_VIBRANT");
        // The swatch may be absent when the image has no colour in that range.
        final Palette.Swatch swatch = palette.getSwatchForTarget(LIGHT_VIBRANT);

        builder.setLargeIcon(resource);
        // Without a swatch the builder keeps its previous colour.
        if (swatch != null) builder.setColor(swatch.getRgb());

        // Reposts under id 104, replacing the notification already shown with that id.
        service.getNotificationManager().notify(104, this.builder.build());
    }

    @Override
    public void onLoadCleared(final Drawable placeHolder) { }
}
