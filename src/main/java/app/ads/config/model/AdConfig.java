/*
 * Holds the whole ad configuration: a version number and one ordered list of provider models per
 * ad format. It is mapped from JSON through the SerializedName keys and can be written to an
 * Android Parcel. writeToParcel writes the version, then each list as its size followed by its
 * items, in the fixed order banner, interstitial, native, open, rewarded. AdConfigCreator reads
 * them back in that same order, so the two must change together. Every list is kept exactly as
 * given, in config order, which managers such as BannerAdManager use as fallback priority.
 */
package app.ads.config.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AdConfig implements Parcelable {
    /**
     * Android looks up this static field by the name CREATOR to rebuild the object from a Parcel.
     */
    public static final Creator<AdConfig> CREATOR = new AdConfigCreator();

    @SerializedName("banner_ad")
    public final List<BannerAdModel> bannerAds;

    @SerializedName("interstitial_ad")
    public final List<InterstitialModel> interstitialAds;

    @SerializedName("native_ad")
    public final List<NativeModel> nativeAds;

    @SerializedName("open_ad")
    public final List<OpenModel> openAds;

    @SerializedName("rewarded_ad")
    public final List<RewardedModel> rewardedAds;

    /**
     * Written first to the Parcel and read first by AdConfigCreator.
     */
    @SerializedName("version")
    public final long version;

    /**
     * The lists are stored as passed, not copied. The checks make construction throw if any list
     * is null, while empty lists are accepted.
     */
    public AdConfig(long version, List<BannerAdModel> bannerAd, List<InterstitialModel> interstitialAd, List<NativeModel> nativeAd, List<OpenModel> openAd, List<RewardedModel> rewardedAd) {
        Intrinsics.checkNotNullParameter(bannerAd, "bannerAd");
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        Intrinsics.checkNotNullParameter(openAd, "openAd");
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        this.version = version;
        this.bannerAds = bannerAd;
        this.interstitialAds = interstitialAd;
        this.nativeAds = nativeAd;
        this.openAds = openAd;
        this.rewardedAds = rewardedAd;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.version);
        List<BannerAdModel> bannerList = this.bannerAds;
        // The size prefix tells the reader how many models follow, so an empty list writes just 0
        // and no items.
        parcel.writeInt(bannerList.size());
        for (BannerAdModel bannerAdModel : bannerList) {
            // Each model writes its fields inline with no type marker, so the reader must call the
            // matching CREATOR for each slot.
            bannerAdModel.writeToParcel(parcel, flags);
        }
        List<InterstitialModel> interstitialList = this.interstitialAds;
        parcel.writeInt(interstitialList.size());
        for (InterstitialModel interstitialModel : interstitialList) {
            interstitialModel.writeToParcel(parcel, flags);
        }
        List<NativeModel> nativeList = this.nativeAds;
        parcel.writeInt(nativeList.size());
        for (NativeModel nativeModel : nativeList) {
            nativeModel.writeToParcel(parcel, flags);
        }
        List<OpenModel> openList = this.openAds;
        parcel.writeInt(openList.size());
        for (OpenModel openModel : openList) {
            openModel.writeToParcel(parcel, flags);
        }
        List<RewardedModel> rewardedList = this.rewardedAds;
        parcel.writeInt(rewardedList.size());
        for (RewardedModel rewardedModel : rewardedList) {
            rewardedModel.writeToParcel(parcel, flags);
        }
    }
}
