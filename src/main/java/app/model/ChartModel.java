/*
 * Holds one chart entry that Gson fills from the JSON keys named in @SerializedName, and carries
 * it between Android components as a Parcelable. CREATOR rebuilds an instance by reading the
 * parcel in exactly the order writeToParcel writes it, then passes the values through the
 * null-checking constructor. equals, hashCode and toString cover the thirteen serialized fields.
 * The enabled flag is outside all of them and is not parcelled, so an unparcelled copy always
 * starts with enabled false.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import app.util.StringBuilders;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ChartModel implements Parcelable {
    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<ChartModel> CREATOR = new ChartModelCreator();

    /**
     * The constructor never sets this field, so it starts false, and changing it does not change
     * equality or the hash.
     */
    public boolean enabled;
    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("stream_url")
    public String streamUrl;

    @SerializedName("artwork_url")
    public String artworkUrl;

    @SerializedName("playback_count")
    public long playbackCount;

    @SerializedName("point")
    public long point;

    @SerializedName("status")
    public String status;

    @SerializedName("type")
    public String type;

    @SerializedName("track_sc_id")
    public String trackScId;

    @SerializedName("playlist_sc_id")
    public String playlistScId;

    @SerializedName("init_ranking")
    public String initRanking;

    @SerializedName("today_rank")
    public String todayRank;

    @SerializedName("yesterday_rank")
    public String yesterdayRank;

    private static final class ChartModelCreator implements Parcelable.Creator<ChartModel> {
        @Override // android.os.Parcelable.Creator
        public ChartModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The arguments follow writeToParcel's order: four strings, then the longs
            // playbackCount and point, then seven strings. If a field moves in one method but not
            // the other, every later value shifts into the wrong slot.
            return new ChartModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public ChartModel[] newArray(int size) {
            return new ChartModel[size];
        }
    }

    /**
     * Every string argument must be non-null; Intrinsics.checkNotNullParameter throws on null, so a parcel holding a
     * null string fails here.
     */
    public ChartModel(String id, String title, String streamUrl, String artworkUrl, long playbackCount, long point, String status, String type, String trackScId, String playlistScId, String initRanking, String todayRank, String yesterdayRank) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(streamUrl, "streamUrl");
        Intrinsics.checkNotNullParameter(artworkUrl, "artworkUrl");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(trackScId, "trackScId");
        Intrinsics.checkNotNullParameter(playlistScId, "playlistScId");
        Intrinsics.checkNotNullParameter(initRanking, "initRanking");
        Intrinsics.checkNotNullParameter(todayRank, "todayRank");
        Intrinsics.checkNotNullParameter(yesterdayRank, "yesterdayRank");
        this.id = id;
        this.title = title;
        this.streamUrl = streamUrl;
        this.artworkUrl = artworkUrl;
        this.playbackCount = playbackCount;
        this.point = point;
        this.status = status;
        this.type = type;
        this.trackScId = trackScId;
        this.playlistScId = playlistScId;
        this.initRanking = initRanking;
        this.todayRank = todayRank;
        this.yesterdayRank = yesterdayRank;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal without comparing any fields.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartModel)) {
            return false;
        }
        ChartModel chartModel = (ChartModel) obj;
        // Compares each string field with the null-safe Intrinsics.areEqual and the two longs with
        // !=, and returns false on the first mismatch.
        if (!Intrinsics.areEqual(this.id, chartModel.id) || !Intrinsics.areEqual(this.title, chartModel.title) || !Intrinsics.areEqual(this.streamUrl, chartModel.streamUrl) || !Intrinsics.areEqual(this.artworkUrl, chartModel.artworkUrl) || this.playbackCount != chartModel.playbackCount || this.point != chartModel.point || !Intrinsics.areEqual(this.status, chartModel.status) || !Intrinsics.areEqual(this.type, chartModel.type) || !Intrinsics.areEqual(this.trackScId, chartModel.trackScId) || !Intrinsics.areEqual(this.playlistScId, chartModel.playlistScId) || !Intrinsics.areEqual(this.initRanking, chartModel.initRanking) || !Intrinsics.areEqual(this.todayRank, chartModel.todayRank) || !Intrinsics.areEqual(this.yesterdayRank, chartModel.yesterdayRank)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals. It starts from id.hashCode() * 31 and
        // folds in each later field through StringBuilders.hashAndScale with factor 31. The longs
        // enter through Long.hashCode, so playbackCount 5 contributes 5. id and yesterdayRank are
        // dereferenced directly, so setting either public field to null after construction makes
        // this throw NullPointerException.
        return this.yesterdayRank.hashCode() + StringBuilders.hashAndScale(this.todayRank, StringBuilders.hashAndScale(this.initRanking, StringBuilders.hashAndScale(this.playlistScId, StringBuilders.hashAndScale(this.trackScId, StringBuilders.hashAndScale(this.type, StringBuilders.hashAndScale(this.status, (Long.hashCode(this.point) + ((Long.hashCode(this.playbackCount) + StringBuilders.hashAndScale(this.artworkUrl, StringBuilders.hashAndScale(this.streamUrl, StringBuilders.hashAndScale(this.title, this.id.hashCode() * 31, 31), 31), 31)) * 31)) * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        // Produces text such as SCChartModel(id=..., title=..., ...), with the fields in
        // declaration order.
        StringBuilder sb = StringBuilders.newBuilderFrom("SCChartModel(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", streamUrl=");
        sb.append(this.streamUrl);
        sb.append(", artworkUrl=");
        sb.append(this.artworkUrl);
        sb.append(", playbackCount=");
        sb.append(this.playbackCount);
        sb.append(", point=");
        sb.append(this.point);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", trackScId=");
        sb.append(this.trackScId);
        sb.append(", playlistScId=");
        sb.append(this.playlistScId);
        sb.append(", initRanking=");
        sb.append(this.initRanking);
        sb.append(", todayRank=");
        sb.append(this.todayRank);
        sb.append(", yesterdayRank=");
        sb.append(this.yesterdayRank);
        sb.append(')');
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        // The write order here is the read order in CREATOR, so keep the two in step when adding a
        // field.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.title);
        out.writeString(this.streamUrl);
        out.writeString(this.artworkUrl);
        out.writeLong(this.playbackCount);
        out.writeLong(this.point);
        out.writeString(this.status);
        out.writeString(this.type);
        out.writeString(this.trackScId);
        out.writeString(this.playlistScId);
        out.writeString(this.initRanking);
        out.writeString(this.todayRank);
        out.writeString(this.yesterdayRank);
    }
}
