/*
 * Holds a playlist's id and title with its list of TrackIds, filled by Gson and passed between
 * components as a Parcelable. The parcel carries id, title, the track count, and then each
 * TrackIds record; CREATOR reads them back in that order. No equals, hashCode or toString is
 * defined, so instances compare by identity.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistModel implements Parcelable {
    public static final Parcelable.Creator<PlaylistModel> CREATOR = new PlaylistModelCreator();

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("tracks")
    public List<TrackIds> tracks;

    private static final class PlaylistModelCreator implements Parcelable.Creator<PlaylistModel> {
        @Override // android.os.Parcelable.Creator
        public PlaylistModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            String title = parcel.readString();
            // The count decides how many TrackIds records are read from the shared parcel. A
            // negative value throws from new ArrayList.
            int count = parcel.readInt();
            ArrayList tracks = new ArrayList(count);
            int i = 0;
            while (i != count) {
                i++;
                tracks.add(TrackIds.CREATOR.createFromParcel(parcel));
            }
            return new PlaylistModel(id, title, tracks);
        }

        @Override // android.os.Parcelable.Creator
        public PlaylistModel[] newArray(int size) {
            return new PlaylistModel[size];
        }
    }

    public PlaylistModel(String id, String title, List<TrackIds> tracks) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        // The tracks list is kept by reference, not copied.
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        this.id = id;
        this.title = title;
        this.tracks = tracks;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.title);
        List<TrackIds> list = this.tracks;
        // The count is written before the elements because CREATOR needs it to know when to stop
        // reading.
        out.writeInt(list.size());
        for (TrackIds trackIds : list) {
            trackIds.writeToParcel(out, flags);
        }
    }
}
