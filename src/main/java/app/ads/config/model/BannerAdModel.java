/*
 * A single banner provider entry: the network key that BannerAdManager uses to choose a provider
 * class, the ad unit id, and a DelayModel condition. On a Parcel it is laid out as network,
 * adUnitId, then the DelayModel's long, and the nested creator reads them back in that order.
 */
package app.ads.config.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdModel implements Parcelable {
    public static final Creator<BannerAdModel> CREATOR = new BannerAdModelCreator();

    @SerializedName("ad_unit_id")
    public final String adUnitId;

    @SerializedName("condition")
    public final DelayModel condition;

    /**
     * Matched exactly against BannerAdManager's class map. A value with no entry there causes the
     * model to be skipped.
     */
    @SerializedName("network")
    public final String network;

    public BannerAdModel(String network, String adUnitId, DelayModel condition) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        // All three fields are required, so construction throws if any of them is null.
        Intrinsics.checkNotNullParameter(condition, "condition");
        this.network = network;
        this.adUnitId = adUnitId;
        this.condition = condition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.network);
        parcel.writeString(this.adUnitId);
        // The condition writes itself inline, so the parcel holds two strings followed by one
        // long.
        this.condition.writeToParcel(parcel, flags);
    }

    private static final class BannerAdModelCreator implements Creator<BannerAdModel> {
        @Override
        public BannerAdModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the two reads come back in write order:
            // network, then adUnitId. A null from readString would fail the constructor checks.
            return new BannerAdModel(parcel.readString(), parcel.readString(), DelayModel.CREATOR.createFromParcel(parcel));
        }

        @Override
        public BannerAdModel[] newArray(int size) {
            return new BannerAdModel[size];
        }
    }
}
