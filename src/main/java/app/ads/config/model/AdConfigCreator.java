package app.ads.config.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the layout that AdConfig.writeToParcel writes. The section order must stay identical on
 * both sides.
 */
public final class AdConfigCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        long readLong = parcel.readLong();
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        int i = 0;
        // The loop tests != rather than <, so a negative count never ends normally; new ArrayList
        // throws first for negative capacity. A count of 0 gives an empty list.
        while (i != readInt) {
            i++;
            arrayList.add(BannerAdModel.CREATOR.createFromParcel(parcel));
        }
        int readInt2 = parcel.readInt();
        ArrayList arrayList2 = new ArrayList(readInt2);
        int i2 = 0;
        while (i2 != readInt2) {
            i2++;
            arrayList2.add(InterstitialModel.CREATOR.createFromParcel(parcel));
        }
        int readInt3 = parcel.readInt();
        ArrayList arrayList3 = new ArrayList(readInt3);
        int i3 = 0;
        while (i3 != readInt3) {
            i3++;
            arrayList3.add(NativeModel.CREATOR.createFromParcel(parcel));
        }
        int readInt4 = parcel.readInt();
        ArrayList arrayList4 = new ArrayList(readInt4);
        int i4 = 0;
        while (i4 != readInt4) {
            i4++;
            arrayList4.add(OpenModel.CREATOR.createFromParcel(parcel));
        }
        int readInt5 = parcel.readInt();
        ArrayList arrayList5 = new ArrayList(readInt5);
        int i5 = 0;
        while (i5 != readInt5) {
            i5++;
            arrayList5.add(RewardedModel.CREATOR.createFromParcel(parcel));
        }
        return new AdConfig(readLong, arrayList, arrayList2, arrayList3, arrayList4, arrayList5);
    }

    @Override
    public Object[] newArray(int i) {
        return new AdConfig[i];
    }
}
