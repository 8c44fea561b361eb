package app.ads;

import app.ads.base.AdNetwork;
import app.ads.base.InterstitialAd2;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialDestroyTask implements Runnable {
    public final AdNetwork sender;

    public InterstitialDestroyTask(AdNetwork adNetwork) {
        this.sender = adNetwork;
    }

    @Override
    public final void run() {
        // The cast fails with ClassCastException unless the sender is an InterstitialAd2.
        Intrinsics.checkNotNullParameter(this.sender, "$sender");
        ((InterstitialAd2) this.sender).destroy();
    }
}
