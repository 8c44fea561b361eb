/*
 * Holds one track reference: a numeric id plus kind, monetization model and policy strings. Gson
 * reads them from the annotated keys, and the class passes them between components as a
 * Parcelable, including as elements of PlaylistModel's track list. The parcel holds the long id
 * and then the three strings, and CREATOR reads them back in that order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import app.util.StringBuilders;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class TrackIds implements Parcelable {
    public static final Parcelable.Creator<TrackIds> CREATOR = new TrackIdsCreator();

    @SerializedName("id")
    public long id;

    @SerializedName("kind")
    public String kind;

    @SerializedName("monetization_model")
    public String monetizationModel;

    @SerializedName("policy")
    public String policy;

    private static final class TrackIdsCreator implements Parcelable.Creator<TrackIds> {
        @Override // android.os.Parcelable.Creator
        public TrackIds createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the long first and then the three strings, matching writeToParcel.
            // PlaylistModel calls this once per element on a shared parcel, so a mismatch here
            // also misreads every later track.
            return new TrackIds(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public TrackIds[] newArray(int size) {
            return new TrackIds[size];
        }
    }

    public TrackIds() {
        // Defaults to id 0 and new empty strings so the null checks in the main constructor pass.
        this(0L, new String(), new String(), new String());
    }

    /**
     * The second argument, named title, is stored in the kind field.
     */
    public TrackIds(long id, String title, String monetizationModel, String policy) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(monetizationModel, "monetization_model");
        Intrinsics.checkNotNullParameter(policy, "policy");
        this.id = id;
        this.kind = title;
        this.monetizationModel = monetizationModel;
        this.policy = policy;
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
        if (!(obj instanceof TrackIds)) {
            return false;
        }
        TrackIds trackIds = (TrackIds) obj;
        if (this.id != trackIds.id || !Intrinsics.areEqual(this.kind, trackIds.kind) || !Intrinsics.areEqual(this.monetizationModel, trackIds.monetizationModel) || !Intrinsics.areEqual(this.policy, trackIds.policy)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from Long.hashCode(id) * 31; Long.hashCode XORs the high and low 32 bits, so id 1
        // gives 31. kind and monetizationModel are folded in through StringBuilders.hashAndScale,
        // and policy.hashCode() is added directly at the end.
        return this.policy.hashCode() + StringBuilders.hashAndScale(this.monetizationModel, StringBuilders.hashAndScale(this.kind, Long.hashCode(this.id) * 31, 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilders.newBuilderFrom("SCTrackIds(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.kind);
        sb.append(", monetization_model=");
        sb.append(this.monetizationModel);
        sb.append(", policy=");
        sb.append(this.policy);
        sb.append(')');
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The order is id, kind, monetizationModel, policy, which is the order CREATOR reads.
        out.writeLong(this.id);
        out.writeString(this.kind);
        out.writeString(this.monetizationModel);
        out.writeString(this.policy);
    }
}
