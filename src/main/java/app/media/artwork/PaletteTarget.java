package app.media.artwork;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import b.d.a.q.j.c;

import f.k.m.l;

import h.o.b.e_2;

public final class PaletteTarget extends c {
    public final l builder;
    public final MusicNotification service;

    public PaletteTarget(l builder, MusicNotification service) {
        super();
        this.builder = builder;
        this.service = service;
    }

    @Override
    public void b(final Object o, final b.d.a.q.k.b_2 transition) {
        final Bitmap resource = (Bitmap) o;
        e_2.e(resource, "resource");
        // Builds a palette from the loaded artwork to pick an accent colour.
        final f.x.a.b_2 palette = new f.x.a.b_2.b_3(resource).a();
        e_2.d(palette, "from(resource).generate()");

        final f.x.a.c LIGHT_VIBRANT = f.x.a.c.a;
        e_2.d(LIGHT_VIBRANT, "LIGHT_VIBRANT");
        // The swatch may be absent when the image has no colour in that range.
        final f.x.a.b_2.d_2 swatch = palette.d.get(LIGHT_VIBRANT);

        builder.g(resource);
        // Without a swatch the builder keeps its previous colour.
        if (swatch != null) builder.q = swatch.d;

        // Reposts under id 104, replacing the notification already shown with that id.
        service.notificationManager.notify(104, this.builder.b());
    }

    @Override
    public void f(final Drawable placeHolder) { }
}
