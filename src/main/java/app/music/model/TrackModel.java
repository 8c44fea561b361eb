/*
 * Describes a track with mutable fields and moves it between Android components as a Parcelable.
 * The constructor fixes eight core values and fills the rest with defaults. equals, hashCode,
 * toString and the parcel methods all work from those same eight values. CREATOR feeds the parcel
 * back through the constructor in the order the values were written.
 */
package app.music.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.utils.DateTimeUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TrackModel implements Parcelable {
    public String trackId;

    public String title;

    public String artist;

    public String album;

    public String avatar;

    public String thumbnail;

    public String streamUrl;

    public String genre;

    public String description;

    public long duration;

    public long viewCount;

    public long createAt;

    public long lastPlayTime;

    public int playCount;


    /**
     * Like setGenre and setDescription, it rejects null through Intrinsics.checkNotNullParameter
     * before assigning; the public fields such as trackId and title have no such guard.
     */
    public final void setAlbum(String album) {
        Intrinsics.checkNotNullParameter(album, "<set-?>");
        this.album = album;
    }

    public final void setGenre(String genre) {
        Intrinsics.checkNotNullParameter(genre, "<set-?>");
        this.genre = genre;
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    /**
     * Takes eight values in the order CREATOR reads them; the remaining fields get their defaults
     * below.
     */
    public TrackModel(String trackId, String title, String artist, String avatar, String thumbnail, String streamUrl, long duration, long viewCount) {
        super();
        this.trackId = trackId;
        this.title = title;
        this.artist = artist;
        this.avatar = avatar;
        this.thumbnail = thumbnail;
        this.streamUrl = streamUrl;
        this.duration = duration;
        this.viewCount = viewCount;
        // album, genre and description start empty rather than null, and their setters keep them
        // non-null; lastPlayTime and playCount stay at 0 until changed.
        this.album = "";
        this.genre = "";
        this.description = "";
        // createAt is set at construction, so a track rebuilt from a Parcel gets a new time.
        this.createAt = DateTimeUtils.getCurrentTimeMillis();
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * createAt, lastPlayTime, playCount, album, genre and description are ignored, so tracks
     * differing only there are equal.
     */
    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof TrackModel)) {
            return false;
        } else {
            TrackModel that = (TrackModel)other;
            if(!Intrinsics.areEqual(this.trackId, that.trackId)) {
                return false;
            } else if(!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if(!Intrinsics.areEqual(this.artist, that.artist)) {
                return false;
            } else if(!Intrinsics.areEqual(this.avatar, that.avatar)) {
                return false;
            } else if(!Intrinsics.areEqual(this.thumbnail, that.thumbnail)) {
                return false;
            } else if(!Intrinsics.areEqual(this.streamUrl, that.streamUrl)) {
                return false;
            } else if(this.duration != that.duration) {
                return false;
            } else if(this.viewCount != that.viewCount) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Dereferences trackId, title, artist, avatar, thumbnail and streamUrl, so all six must be
        // non-null here, while equals accepts nulls; it uses the same eight fields as equals, and
        // the last term, viewCount, is added without a further * 31.
        int result = this.trackId.hashCode() * 31;
        result = (this.title.hashCode() + result) * 31;
        result = (this.artist.hashCode() + result) * 31;
        result = (this.avatar.hashCode() + result) * 31;
        result = (this.thumbnail.hashCode() + result) * 31;
        result = (this.streamUrl.hashCode() + result) * 31;
        result = (Long.hashCode(this.duration) + result) * 31;
        return Long.hashCode(this.viewCount) + result;
    }

    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("TrackModel(trackId=");
        builder = builder.append(this.trackId).append(", title=");
        builder = builder.append(this.title).append(", artist=");
        builder = builder.append(this.artist).append(", avatar=");
        builder = builder.append(this.avatar).append(", thumbnail=");
        builder = builder.append(this.thumbnail).append(", streamUrl=");
        builder = builder.append(this.streamUrl).append(", duration=");
        // The label printed is "view=" though the field is viewCount, so text matching this output
        // must use that label.
        builder = builder.append(this.duration).append(", view=");
        builder = builder.append(this.viewCount).append(')');
        return builder.toString();
    }

    /**
     * Only eight fields are written; album, genre, description, lastPlayTime and playCount are lost
     * across a Parcel.
     */
    public void writeToParcel(Parcel out, int flags) {
        // A null Parcel throws here before any field is written.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.trackId);
        out.writeString(this.title);
        out.writeString(this.artist);
        out.writeString(this.avatar);
        out.writeString(this.thumbnail);
        out.writeString(this.streamUrl);
        out.writeLong(this.duration);
        out.writeLong(this.viewCount);
    }

    /**
     * Android finds this static CREATOR by name. It reads six strings, then duration and
     * viewCount, matching the write order, and left-to-right argument evaluation keeps the reads
     * in that sequence.
     */
    public static final Creator<TrackModel> CREATOR = new Creator<TrackModel>() {
        public TrackModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new TrackModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong());
        }

        public TrackModel[] newArray(int size) {
            return new TrackModel[size];
        }
    };
}
