/*
 * Immutable pair of a protocol string and a MIME type string, filled by Gson from the keys
 * protocol and mime_type and passed between components as a Parcelable. writeToParcel writes
 * protocol and then mimeType, and CREATOR reads them back in that order into the null-checking
 * constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import app.util.StringBuilders;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class FormatModel implements Parcelable {
    public static final Parcelable.Creator<FormatModel> CREATOR = new FormatModelCreator();
    @SerializedName("protocol")
    public final String protocol;

    @SerializedName("mime_type")
    public final String mimeType;

    private static final class FormatModelCreator implements Parcelable.Creator<FormatModel> {
        @Override // android.os.Parcelable.Creator
        public FormatModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads protocol first and then mimeType, matching writeToParcel.
            return new FormatModel(parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public FormatModel[] newArray(int size) {
            return new FormatModel[size];
        }
    }

    /**
     * Both arguments must be non-null or Intrinsics.checkNotNullParameter throws.
     */
    public FormatModel(String protocol, String mimeType) {
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        this.protocol = protocol;
        this.mimeType = mimeType;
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
        if (!(obj instanceof FormatModel)) {
            return false;
        }
        FormatModel formatModel = (FormatModel) obj;
        // Both fields are compared null-safely, and objects that are equal here produce equal
        // values from hashCode below.
        if (!Intrinsics.areEqual(this.protocol, formatModel.protocol) || !Intrinsics.areEqual(this.mimeType, formatModel.mimeType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: protocol "a" (hash 97) with mimeType "b" (hash 98) gives 97 * 31 + 98 = 3105.
        // Swapping the two values gives 98 * 31 + 97 = 3135, so the order of the fields matters.
        return this.mimeType.hashCode() + (this.protocol.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilders.newBuilderFrom("SCFormatModel(protocol=");
        sb.append(this.protocol);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(')');
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.protocol);
        out.writeString(this.mimeType);
    }
}
