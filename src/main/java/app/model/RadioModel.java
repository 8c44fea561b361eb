/*
 * Holds one radio station entry made of seven string fields: id, title, station title, stream,
 * artwork and station URLs, and a favorite value. Gson reads them from the annotated keys, and the
 * class passes them between components as a Parcelable. writeToParcel writes the seven strings in
 * declaration order, and CREATOR reads them back in that order into the null-checking constructor.
 * equals, hashCode and toString each cover all seven fields in the same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import app.util.StringBuilders;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RadioModel implements Parcelable {
    /**
     * Android looks up this field by the name CREATOR to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<RadioModel> CREATOR = new RadioModelCreator();

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("station_title")
    public String stationTitle;

    @SerializedName("stream_url")
    public String streamUrl;

    @SerializedName("artwork_url")
    public String artworkUrl;

    @SerializedName("station_url")
    public String stationUrl;

    @SerializedName("favorite")
    public String favorite;

    private static final class RadioModelCreator implements Parcelable.Creator<RadioModel> {
        @Override // android.os.Parcelable.Creator
        public RadioModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Every read here is a string, so a change in order does not fail loudly; values
            // simply land in the wrong fields. The order must match writeToParcel exactly.
            return new RadioModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public RadioModel[] newArray(int size) {
            return new RadioModel[size];
        }
    }

    /**
     * Every argument must be non-null, or Intrinsics.checkNotNullParameter throws. This includes favorite, which is
     * kept as a string.
     */
    public RadioModel(String id, String title, String stationTitle, String streamUrl, String artworkUrl, String stationUrl, String favorite) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(stationTitle, "stationTitle");
        Intrinsics.checkNotNullParameter(streamUrl, "streamUrl");
        Intrinsics.checkNotNullParameter(artworkUrl, "artworkUrl");
        Intrinsics.checkNotNullParameter(stationUrl, "stationUrl");
        Intrinsics.checkNotNullParameter(favorite, "favorite");
        this.id = id;
        this.title = title;
        this.stationTitle = stationTitle;
        this.streamUrl = streamUrl;
        this.artworkUrl = artworkUrl;
        this.stationUrl = stationUrl;
        this.favorite = favorite;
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
        if (!(obj instanceof RadioModel)) {
            return false;
        }
        RadioModel radioModel = (RadioModel) obj;
        // Returns false on the first differing field; Intrinsics.areEqual treats two nulls as
        // equal.
        if (!Intrinsics.areEqual(this.id, radioModel.id) || !Intrinsics.areEqual(this.title, radioModel.title) || !Intrinsics.areEqual(this.stationTitle, radioModel.stationTitle) || !Intrinsics.areEqual(this.streamUrl, radioModel.streamUrl) || !Intrinsics.areEqual(this.artworkUrl, radioModel.artworkUrl) || !Intrinsics.areEqual(this.stationUrl, radioModel.stationUrl) || !Intrinsics.areEqual(this.favorite, radioModel.favorite)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts with id.hashCode() * 31 and folds in title, stationTitle, streamUrl, artworkUrl
        // and stationUrl through StringBuilders.hashAndScale with factor 31. It then adds
        // favorite.hashCode(). id and favorite are dereferenced directly, so setting either public
        // field to null makes this throw.
        return this.favorite.hashCode() + StringBuilders.hashAndScale(this.stationUrl, StringBuilders.hashAndScale(this.artworkUrl, StringBuilders.hashAndScale(this.streamUrl, StringBuilders.hashAndScale(this.stationTitle, StringBuilders.hashAndScale(this.title, this.id.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        // The output reads SCRadioModel(id=..., ..., favorite=...), with one entry per field in
        // declaration order.
        StringBuilder sb = StringBuilders.newBuilderFrom("SCRadioModel(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", stationTitle=");
        sb.append(this.stationTitle);
        sb.append(", streamUrl=");
        sb.append(this.streamUrl);
        sb.append(", artworkUrl=");
        sb.append(this.artworkUrl);
        sb.append(", stationUrl=");
        sb.append(this.stationUrl);
        sb.append(", favorite=");
        sb.append(this.favorite);
        sb.append(')');
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order must match the reads in CREATOR exactly, one string per field.
        out.writeString(this.id);
        out.writeString(this.title);
        out.writeString(this.stationTitle);
        out.writeString(this.streamUrl);
        out.writeString(this.artworkUrl);
        out.writeString(this.stationUrl);
        out.writeString(this.favorite);
    }
}
