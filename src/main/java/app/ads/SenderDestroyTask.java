package app.ads;

import app.ads.base.AdNetwork;
import app.ads.base.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public final class SenderDestroyTask implements Runnable {
    public final AdNetwork sender;

    public SenderDestroyTask(AdNetwork adNetwork) {
        this.sender = adNetwork;
    }

    @Override
    public final void run() {
        // The cast fails with ClassCastException unless the sender is an InterstitialAd.
        Intrinsics.checkNotNullParameter(this.sender, "$sender");
        ((InterstitialAd) this.sender).destroy();
    }
}
