/*
 * Config entry for one open-ad provider: a network key, an ad unit id and a DelayModel condition.
 * On a Parcel it is two strings and then the condition's long. The nested creator reads those back
 * in the same order and rebuilds the model through the null-checking constructor.
 */
package app.ads.config.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OpenModel implements Parcelable {
    public static final Creator<OpenModel> CREATOR = new OpenModelCreator();

    @SerializedName("ad_unit_id")
    public final String adUnitId;

    @SerializedName("condition")
    public final DelayModel condition;

    @SerializedName("network")
    public final String network;

    public OpenModel(String network, String adUnitId, DelayModel condition) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        // Rejects null for any field, so condition is never null on a constructed model.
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
        // Appended after the strings with no marker, so the reader must call DelayModel.CREATOR
        // next.
        this.condition.writeToParcel(parcel, flags);
    }

    private static final class OpenModelCreator implements Creator<OpenModel> {
        @Override
        public OpenModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these arguments left to right, matching the write order of network,
            // adUnitId, then condition. A null string fails the constructor checks.
            return new OpenModel(parcel.readString(), parcel.readString(), DelayModel.CREATOR.createFromParcel(parcel));
        }

        @Override
        public OpenModel[] newArray(int size) {
            return new OpenModel[size];
        }
    }
}
