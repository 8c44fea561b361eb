/*
 * Base of every ad format type here. It holds one AdNetworkListener, which is null until set and
 * replaced by each setAdNetworkListener call.
 */
package app.ads.base;

public abstract class AdNetwork {
    private AdNetworkListener adNetworkListener;

    public final AdNetworkListener getAdNetworkListener() {
        return this.adNetworkListener;
    }

    public final void setAdNetworkListener(AdNetworkListener adNetworkListener) {
        this.adNetworkListener = adNetworkListener;
    }
}
