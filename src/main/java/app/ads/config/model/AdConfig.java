package app.ads.config.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Top-level ad config with one ordered list per format plus a version number.
 */
public final class AdConfig implements Parcelable {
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

    @SerializedName("version")
    public final long version;

    /**
     * Every list must be non-null; pass an empty list when a format has no entries.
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
        return 0;
    }

    /**
     * The layout is the version, then for each format in the fixed order banner, interstitial,
     * native, open, rewarded, a count followed by its entries. AdConfigCreator reads in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.version);
        List<BannerAdModel> list = this.bannerAds;
        parcel.writeInt(list.size());
        for (BannerAdModel bannerAdModel : list) {
            bannerAdModel.writeToParcel(parcel, i);
        }
        List<InterstitialModel> list2 = this.interstitialAds;
        parcel.writeInt(list2.size());
        for (InterstitialModel interstitialModel : list2) {
            interstitialModel.writeToParcel(parcel, i);
        }
        List<NativeModel> list3 = this.nativeAds;
        parcel.writeInt(list3.size());
        for (NativeModel nativeModel : list3) {
            nativeModel.writeToParcel(parcel, i);
        }
        List<OpenModel> list4 = this.openAds;
        parcel.writeInt(list4.size());
        for (OpenModel openModel : list4) {
            openModel.writeToParcel(parcel, i);
        }
        List<RewardedModel> list5 = this.rewardedAds;
        parcel.writeInt(list5.size());
        for (RewardedModel rewardedModel : list5) {
            rewardedModel.writeToParcel(parcel, i);
        }
    }
}
