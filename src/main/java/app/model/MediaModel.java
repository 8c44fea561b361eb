/*
 * Wraps a list of TranscodingModel entries that Gson reads from the transcodings key, and passes
 * it between components as a Parcelable. The parcel holds the list size as an int, followed by
 * each element as written by that element's own writeToParcel. CREATOR reads the size and then
 * asks TranscodingModel.CREATOR for that many elements from the same parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import app.util.StringBuilders;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MediaModel implements Parcelable {
    public static final Parcelable.Creator<MediaModel> CREATOR = new MediaModelCreator();
    @SerializedName("transcodings")
    public final List<TranscodingModel> transcodings;

    private static final class MediaModelCreator implements Parcelable.Creator<MediaModel> {
        @Override // android.os.Parcelable.Creator
        public MediaModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A negative count makes new ArrayList throw IllegalArgumentException. For count 2 the
            // loop runs with i = 1 and i = 2, reading two elements.
            int count = parcel.readInt();
            ArrayList transcodings = new ArrayList(count);
            int i = 0;
            while (i != count) {
                i++;
                transcodings.add(TranscodingModel.CREATOR.createFromParcel(parcel));
            }
            return new MediaModel(transcodings);
        }

        @Override // android.os.Parcelable.Creator
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    }

    public MediaModel(List<TranscodingModel> transcodings) {
        // The list is stored as given, not copied, so later changes by the caller show up in this
        // model's contents, equality and hash.
        Intrinsics.checkNotNullParameter(transcodings, "transcodingList");
        this.transcodings = transcodings;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transcodings, ((MediaModel) obj).transcodings)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Delegates to List.hashCode, which depends on the order of the elements and on each
        // element's hashCode.
        return this.transcodings.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilders.newBuilderFrom("SCMediaModel(transcodingList=");
        sb.append(this.transcodings);
        sb.append(')');
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<TranscodingModel> list = this.transcodings;
        // The size is written first so that CREATOR knows how many elements to read back.
        out.writeInt(list.size());
        for (TranscodingModel transcodingModel : list) {
            transcodingModel.writeToParcel(out, flags);
        }
    }
}
