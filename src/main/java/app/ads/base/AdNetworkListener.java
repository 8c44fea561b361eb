/*
 * Callbacks an ad reports to its listener. Each passes the sending AdNetwork, so one listener can
 * serve several ads.
 */
package app.ads.base;

public interface AdNetworkListener {
    void onAdClicked(AdNetwork adNetwork);

    void onAdClosed(AdNetwork adNetwork);

    void onAdFailed(AdNetwork adNetwork, int errorCode);

    void onAdImpression(AdNetwork adNetwork);

    void onAdLoaded(AdNetwork adNetwork);

    void onAdReady(AdNetwork adNetwork);
}
