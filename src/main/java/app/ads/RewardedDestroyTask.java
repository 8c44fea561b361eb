/*
 * Destroys the given sender when run. The cast means it only works for a RewardedAd and throws
 * ClassCastException for any other AdNetwork.
 */
package app.ads;

import app.ads.base.AdNetwork;
import app.ads.base.RewardedAd;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedDestroyTask implements Runnable {
    public final AdNetwork sender;

    public RewardedDestroyTask(AdNetwork adNetwork) {
        this.sender = adNetwork;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(this.sender, "$sender");
        ((RewardedAd) this.sender).destroy();
    }
}
