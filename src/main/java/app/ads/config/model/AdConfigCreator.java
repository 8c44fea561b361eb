/*
 * Rebuilds an AdConfig from a Parcel by reading in exactly the order AdConfig.writeToParcel wrote:
 * the version, then five count-prefixed lists. Each list is presized to its count and filled by
 * that model's CREATOR. The class implements the raw Parcelable.Creator, so createFromParcel is
 * typed as returning Object.
 */
package app.ads.config.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AdConfigCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        long version = parcel.readLong();
        int bannerCount = parcel.readInt();
        // A negative count from a malformed parcel makes the ArrayList constructor throw
        // IllegalArgumentException here.
        ArrayList bannerAds = new ArrayList(bannerCount);
        int bannerIndex = 0;
        // Runs exactly count times. For example, a count of 2 reads two BannerAdModel records, and
        // 0 leaves the list empty.
        while (bannerIndex != bannerCount) {
            bannerIndex++;
            bannerAds.add(BannerAdModel.CREATOR.createFromParcel(parcel));
        }
        int interstitialCount = parcel.readInt();
        ArrayList interstitialAds = new ArrayList(interstitialCount);
        int interstitialIndex = 0;
        while (interstitialIndex != interstitialCount) {
            interstitialIndex++;
            interstitialAds.add(InterstitialModel.CREATOR.createFromParcel(parcel));
        }
        int nativeCount = parcel.readInt();
        ArrayList nativeAds = new ArrayList(nativeCount);
        int nativeIndex = 0;
        while (nativeIndex != nativeCount) {
            nativeIndex++;
            nativeAds.add(NativeModel.CREATOR.createFromParcel(parcel));
        }
        int openCount = parcel.readInt();
        ArrayList openAds = new ArrayList(openCount);
        int openIndex = 0;
        while (openIndex != openCount) {
            openIndex++;
            openAds.add(OpenModel.CREATOR.createFromParcel(parcel));
        }
        int rewardedCount = parcel.readInt();
        ArrayList rewardedAds = new ArrayList(rewardedCount);
        int rewardedIndex = 0;
        while (rewardedIndex != rewardedCount) {
            rewardedIndex++;
            rewardedAds.add(RewardedModel.CREATOR.createFromParcel(parcel));
        }
        // The constructor's null checks pass here because every list was just created, even if
        // empty.
        return new AdConfig(version, bannerAds, interstitialAds, nativeAds, openAds, rewardedAds);
    }

    @Override
    public Object[] newArray(int size) {
        // Lets Android allocate typed arrays when unparcelling arrays of AdConfig.
        return new AdConfig[size];
    }
}
