/*
 * Describes a playlist with mutable fields and moves it between Android components as a
 * Parcelable. writeToParcel and CREATOR must handle the same six fields in the same order: four
 * strings, then the long count, then the type byte. The order matters because reading takes values
 * by position. equals and hashCode cover every field, so changing trackCount or avatar changes
 * both results.
 */
package app.music.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistModel implements Parcelable {
    public String playlistId;

    public String title;

    public String creator;

    public String avatar;

    public long trackCount;

    public byte type;

    public PlaylistModel(String playlistId, String title, String creator, String avatar, long trackCount, byte type) {
        super();
        this.playlistId = playlistId;
        this.title = title;
        this.creator = creator;
        this.avatar = avatar;
        this.trackCount = trackCount;
        this.type = type;
    }

    /**
     * 0 means the parcel holds no file descriptors or other special objects.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof PlaylistModel)) {
            return false;
        } else {
            PlaylistModel that = (PlaylistModel)other;
            if(!Intrinsics.areEqual(this.playlistId, that.playlistId)) {
                return false;
            } else if(!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if(!Intrinsics.areEqual(this.creator, that.creator)) {
                return false;
            } else if(!Intrinsics.areEqual(this.avatar, that.avatar)) {
                return false;
            } else if(this.trackCount != that.trackCount) {
                return false;
            } else if(this.type != that.type) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Folds the fields as ((((id*31 + title)*31 + creator)*31 + avatar)*31 +
        // hash(trackCount))*31 + type, wrapping on int overflow; all four strings must be non-null
        // here.
        int result = this.playlistId.hashCode() * 31;
        result = (this.title.hashCode() + result) * 31;
        result = (this.creator.hashCode() + result) * 31;
        result = (this.avatar.hashCode() + result) * 31;
        // type is a byte and is widened with its sign, so a type of -1 subtracts 1 from the sum.
        return (Long.hashCode(this.trackCount) + result) * 31 + this.type;
    }

    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("PlaylistModel(playlistId=");
        builder = builder.append(this.playlistId).append(", title=");
        builder = builder.append(this.title).append(", creator=");
        builder = builder.append(this.creator).append(", avatar=");
        builder = builder.append(this.avatar).append(", trackCount=");
        builder = builder.append(this.trackCount).append(", type=");
        builder = builder.append(this.type).append(')');
        return builder.toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        // A null Parcel throws here before anything is written.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.playlistId);
        out.writeString(this.title);
        out.writeString(this.creator);
        out.writeString(this.avatar);
        out.writeLong(this.trackCount);
        out.writeByte(this.type);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild a PlaylistModel from a Parcel.
     */
    public static final Creator<PlaylistModel> CREATOR = new Creator<PlaylistModel>() {
        public PlaylistModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, which is what lines these reads up with the
            // write order.
            return new PlaylistModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readByte());
        }

        public PlaylistModel[] newArray(int size) {
            return new PlaylistModel[size];
        }
    };
}
