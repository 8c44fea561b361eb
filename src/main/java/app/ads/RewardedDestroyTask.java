package app.ads;

import app.ads.base.AdNetwork;
import app.ads.base.RewardedAd;

public final class RewardedDestroyTask implements Runnable {
    public final AdNetwork sender;

    public RewardedDestroyTask(AdNetwork adNetwork) {
        this.sender = adNetwork;
    }

    @Override
    public final void run() {
        // The cast fails with ClassCastException unless the sender is a RewardedAd.
        h.o.b.e_2.e(this.sender, "$sender");
        ((RewardedAd) this.sender).destroy();
    }
}
