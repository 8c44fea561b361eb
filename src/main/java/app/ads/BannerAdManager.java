/*
 * Builds an ordered chain of banner providers from config models and fills a single banner view
 * from it, moving down the chain when a provider fails. The constructor looks up each model's
 * network string in a fixed key-to-class map, creates the provider by reflection, gives it its
 * model and registers this manager as its listener. Models whose key is not in the map are
 * skipped. A caller starts the chain with loadAt. onAdFailed then tries the next index, and
 * onAdReady calls showReady, which puts the first ready provider's view into the banner view. The
 * enabled flag gates both loadAt and showReady.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.core.utils.DateTimeUtils;
import androidx.core.utils.PrefsUtils;

import app.ads.base.AdNetwork;
import app.ads.base.AdNetworkListener;
import app.ads.base.BannerAd;
import app.ads.base.InterstitialAd;
import app.ads.config.model.BannerAdModel;

import com.facebook.ads.core.FanBannerAdManager;
import com.gamob.ads.core.GaMobBannerAdManager;
import com.google.ads.core.AdMobBannerAdManager;
import com.synovan.ads.impl.BannerAdView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdManager implements AdNetworkListener {
    /**
     * Set by the first get call and returned unchanged by every later one.
     */
    public static BannerAdManager instance;
    /**
     * Kept in config order, which is also the fallback order: onAdFailed finds a provider's
     * position here and tries the one after it.
     */
    public final ArrayList<BannerAd> adNetworkList = new ArrayList<>();
    public final BannerAdView bannerView;
    /**
     * When false, loadAt and showReady return false and do nothing.
     */
    public boolean enabled = true;

    public BannerAdManager(BannerAdView bannerAdView, List<BannerAdModel> bannerAdList) {
        try {
            Intrinsics.checkNotNullParameter(bannerAdView, "bannerAdView");
            Intrinsics.checkNotNullParameter(bannerAdList, "bannerAdList");
            // Keys are compared exactly with BannerAdModel.network, so a model with network
            // "admob" maps to AdMobBannerAdManager. A differently cased value finds no class.
            HashMap adMap = new HashMap();
            adMap.put("admob", AdMobBannerAdManager.class);
            adMap.put("gamob", GaMobBannerAdManager.class);
            adMap.put("fan", FanBannerAdManager.class);

            this.bannerView = bannerAdView;
            for (BannerAdModel bannerAdModel : bannerAdList) {
                Class adClass = (Class) adMap.get(bannerAdModel.network);
                // A null lookup or a class that does not extend BannerAd skips the model, so the
                // list can be shorter than the config.
                if (adClass != null && BannerAd.class.isAssignableFrom(adClass)) {
                    // The provider needs a public no-argument constructor. Any reflection
                    // exception is caught below and rethrown unchanged, so construction fails as a
                    // whole.
                    Constructor constructor = adClass.getConstructor(new Class[0]);
                    Object newInstance = constructor.newInstance(new Object[0]);
                    Intrinsics.checkNotNullExpressionValue(newInstance, "constructor.newInstance()");
                    BannerAd bannerAd = (BannerAd) newInstance;
                    bannerAd.setBannerModel(bannerAdModel);
                    bannerAd.setAdNetworkListener(this);
                    this.adNetworkList.add(bannerAd);
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * One instance per process, as for the other formats: later calls return it and ignore their
     * arguments.
     */
    public static BannerAdManager get(BannerAdView bannerAdView, List<BannerAdModel> bannerAdList) {
        if (instance == null) {
            instance = new BannerAdManager(bannerAdView, bannerAdList);
        }
        return instance;
    }

    @Override
    public void onAdClosed(AdNetwork adNetwork) {
        Intrinsics.checkNotNullParameter(adNetwork, "sender");
        if (adNetwork instanceof InterstitialAd) {
            // Only interstitial senders are destroyed, 300 ms later, on the looper of the calling
            // thread. A BannerAd cannot also be an InterstitialAd, so banner senders skip this
            // branch.
            new Handler().postDelayed(new SenderDestroyTask(adNetwork), 300);
        }
    }

    @Override
    public void onAdFailed(AdNetwork adNetwork, int errorCode) {
        Intrinsics.checkNotNullParameter(adNetwork, "sender");
        // Try the next network in the list; hide the banner when none is left.
        int next = CollectionsKt.indexOf(this.adNetworkList, adNetwork) + 1;
        // indexOf gives -1 for a sender not in the list, so next is 0 and the banner is hidden.
        // With three providers, a failure at index 0 gives next 1 and loads that provider. A
        // failure at index 2 gives next 3, which is past the end, so the banner is hidden.
        if (next <= 0 || next >= this.adNetworkList.size()) {
            BannerAdView bannerAdView = this.bannerView;
            if (bannerAdView != null) {
                bannerAdView.hideAd();
            }
        } else {
            loadAt(next);
        }
    }

    @Override
    public void onAdImpression(AdNetwork adNetwork) {
        Intrinsics.checkNotNullParameter(adNetwork, "sender");
        // Each banner impression records the current time under the interstitial shown-time
        // preference key.
        PrefsUtils.putLong("PREF_INTERSTITIAL_AD_SHOWED_TIME", DateTimeUtils.getCurrentTimeMillis());
    }

    @Override
    public void onAdClicked(AdNetwork adNetwork) {
        Intrinsics.checkNotNullParameter(adNetwork, "sender");
    }

    @Override
    public void onAdLoaded(AdNetwork adNetwork) {
        Intrinsics.checkNotNullParameter(adNetwork, "sender");
    }

    @Override
    public void onAdReady(AdNetwork adNetwork) {
        Intrinsics.checkNotNullParameter(adNetwork, "sender");
        // showReady scans the whole list, so the ad shown may be an earlier ready provider and not
        // necessarily the sender.
        showReady();
    }

    /**
     * Returns false when disabled or the index is out of range. It returns true both when it
     * starts a load and when it starts nothing because a load is already running.
     */
    public final boolean loadAt(int index) {
        if (!this.enabled) {
            return false;
        }
        if (index < 0 || index >= this.adNetworkList.size()) {
            return false;
        }
        Iterator<BannerAd> it = this.adNetworkList.iterator();
        while (it.hasNext()) {
            // Only one provider in the chain loads at a time. A call made while any provider is
            // loading is dropped, even if it names a different index.
            if (it.next().isLoading()) {
                return true;
            }
        }
        BannerAd bannerAd = this.adNetworkList.get(index);
        Intrinsics.checkNotNullExpressionValue(bannerAd, "adNetworkList[idx]");
        BannerAdView bannerAdView = this.bannerView;
        // The provider loads with the banner view's Context.
        Context context = bannerAdView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "bannerView.context");
        bannerAd.load(context);
        return true;
    }

    /**
     * Returns true at the first ready provider in list order, even if its getAdView is null and
     * nothing is placed. It returns false if none is ready or the manager is disabled.
     */
    public final boolean showReady() {
        if (!this.enabled) {
            return false;
        }
        Iterator<BannerAd> it = this.adNetworkList.iterator();
        while (true) {
            if (it.hasNext()) {
                BannerAd bannerAd = it.next();
                if (!bannerAd.isReady()) {
                    continue;
                } else {
                    View adView = bannerAd.getAdView();
                    if (adView != null) {
                        this.bannerView.showAd(adView);
                    }
                    return true;
                }
            } else {
                break;
            }
        }
        return false;
    }

    // Rethrows checked reflection exceptions unchanged, without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the unchecked cast never fails, so the throwable leaves this
        // method as it is. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
