/*
 * Config entry for one native provider: a network key, an ad unit id and a DelayModel condition.
 * It is written to a Parcel as two strings followed by the condition's long. The nested creator
 * reads them back in the same order and rebuilds the model through the null-checking constructor.
 */
package app.ads.config.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class NativeModel implements Parcelable {
    public static final Creator<NativeModel> CREATOR = new NativeModelCreator();

    @SerializedName("ad_unit_id")
    public final String adUnitId;

    @SerializedName("condition")
    public final DelayModel condition;

    @SerializedName("network")
    public final String network;

    public NativeModel(String network, String adUnitId, DelayModel condition) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        // All three fields must be non-null, otherwise construction throws.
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
        // The condition follows the strings with no tag, so reading must call DelayModel.CREATOR
        // next.
        this.condition.writeToParcel(parcel, flags);
    }

    private static final class NativeModelCreator implements Creator<NativeModel> {
        @Override
        public NativeModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Left-to-right argument evaluation keeps the reads in write order: network, adUnitId,
            // then the condition. A null string makes the constructor throw.
            return new NativeModel(parcel.readString(), parcel.readString(), DelayModel.CREATOR.createFromParcel(parcel));
        }

        @Override
        public NativeModel[] newArray(int size) {
            return new NativeModel[size];
        }
    }
}
