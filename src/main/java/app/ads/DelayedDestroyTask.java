package app.ads;

import app.ads.base.AdNetwork;
import app.ads.base.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedDestroyTask implements Runnable {
    public final AdNetwork sender;

    public DelayedDestroyTask(AdNetwork adNetwork) {
        this.sender = adNetwork;
    }

    @Override
    public final void run() {
        // The cast fails with ClassCastException unless the sender is an InterstitialAd.
        Intrinsics.checkNotNullParameter(this.sender, "$sender");
        ((InterstitialAd) this.sender).destroy();
    }
}
