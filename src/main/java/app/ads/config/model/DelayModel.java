/*
 * Holds one delay value as a long, read from the delay_time key and written to a Parcel as a
 * single long.
 */
package app.ads.config.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DelayModel implements Parcelable {
    public static final Creator<DelayModel> CREATOR = new DelayModelCreator();

    @SerializedName("delay_time")
    public final long delayTime;

    public DelayModel() {
        // The no-argument form sets delayTime to 0.
        this(0L);
    }

    public DelayModel(long delayTime) {
        this.delayTime = delayTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The model classes write this long right after their two strings, so this single value
        // ends each model record.
        parcel.writeLong(this.delayTime);
    }

    private static final class DelayModelCreator implements Creator<DelayModel> {
        @Override
        public DelayModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads back exactly the one long written by writeToParcel.
            return new DelayModel(parcel.readLong());
        }

        @Override
        public DelayModel[] newArray(int size) {
            return new DelayModel[size];
        }
    }
}
