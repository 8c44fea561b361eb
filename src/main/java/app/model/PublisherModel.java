/*
 * Holds a numeric id plus artist, album title, publisher and urn strings, read by Gson from the
 * annotated keys and passed between components as a Parcelable. The parcel holds the long id
 * followed by the four strings, and CREATOR reads them back in the same order. equals, hashCode
 * and toString all cover the same five fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import app.util.StringBuilders;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PublisherModel implements Parcelable {
    public static final Parcelable.Creator<PublisherModel> CREATOR = new PublisherModelCreator();

    @SerializedName("id")
    public long id;

    @SerializedName("artist")
    public String artist;

    @SerializedName("album_title")
    public String albumTitle;

    @SerializedName("publisher")
    public String publisher;

    @SerializedName("urn")
    public String urn;

    private static final class PublisherModelCreator implements Parcelable.Creator<PublisherModel> {
        @Override // android.os.Parcelable.Creator
        public PublisherModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the long first, then artist, albumTitle, publisher and urn, matching
            // writeToParcel.
            return new PublisherModel(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public PublisherModel[] newArray(int size) {
            return new PublisherModel[size];
        }
    }

    public PublisherModel() {
        // Sets id to 0 and each string to a new empty string, so the main constructor's null
        // checks pass.
        this(0L, new String(), new String(), new String(), new String());
    }

    /**
     * The string arguments must be non-null or Intrinsics.checkNotNullParameter throws; id is a primitive and needs no
     * check.
     */
    public PublisherModel(long id, String artist, String albumTitle, String publisher, String urn) {
        Intrinsics.checkNotNullParameter(artist, "artist");
        Intrinsics.checkNotNullParameter(albumTitle, "albumTitle");
        Intrinsics.checkNotNullParameter(publisher, "publisher");
        Intrinsics.checkNotNullParameter(urn, "urn");
        this.id = id;
        this.artist = artist;
        this.albumTitle = albumTitle;
        this.publisher = publisher;
        this.urn = urn;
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
        if (!(obj instanceof PublisherModel)) {
            return false;
        }
        PublisherModel publisherModel = (PublisherModel) obj;
        // id is compared by value and the strings are compared null-safely; any difference returns
        // false.
        if (this.id != publisherModel.id || !Intrinsics.areEqual(this.artist, publisherModel.artist) || !Intrinsics.areEqual(this.albumTitle, publisherModel.albumTitle) || !Intrinsics.areEqual(this.publisher, publisherModel.publisher) || !Intrinsics.areEqual(this.urn, publisherModel.urn)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from Long.hashCode(id) * 31, so id 5 gives 155. It then folds in artist,
        // albumTitle and publisher through StringBuilders.hashAndScale with factor 31, and adds
        // urn.hashCode() last. Because urn is dereferenced directly, setting that public field to
        // null makes this throw.
        return this.urn.hashCode() + StringBuilders.hashAndScale(this.publisher, StringBuilders.hashAndScale(this.albumTitle, StringBuilders.hashAndScale(this.artist, Long.hashCode(this.id) * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilders.newBuilderFrom("SCPublisherModel(id=");
        sb.append(this.id);
        sb.append(", artist=");
        sb.append(this.artist);
        sb.append(", albumTitle=");
        sb.append(this.albumTitle);
        sb.append(", publisher=");
        sb.append(this.publisher);
        sb.append(", urn=");
        sb.append(this.urn);
        sb.append(')');
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The long comes before the strings both here and in CREATOR; reordering only one side
        // misaligns every field.
        out.writeLong(this.id);
        out.writeString(this.artist);
        out.writeString(this.albumTitle);
        out.writeString(this.publisher);
        out.writeString(this.urn);
    }
}
