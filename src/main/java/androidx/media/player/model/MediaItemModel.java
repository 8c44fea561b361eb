package androidx.media.player.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One queue item of the music service. PlayerActivity fills it from a TrackModel, field by field
 * under the same names.
 * Items are compared by identity, so the queue can hold the same track twice.
 */
public class MediaItemModel implements Parcelable {
    public String trackId;
    public String title;
    public String artist;
    public String avatar;
    public String thumbnail;
    public String streamUrl;
    public long duration;
    public long viewCount;

    public MediaItemModel() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; change both together.
     */
    protected MediaItemModel(Parcel in) {
        trackId = in.readString();
        title = in.readString();
        artist = in.readString();
        avatar = in.readString();
        thumbnail = in.readString();
        streamUrl = in.readString();
        duration = in.readLong();
        viewCount = in.readLong();
    }

    /** The stream URL the player asks the server to resolve. */
    public String getStreamUrl() {
        return streamUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor. A null string is written as null and read back as
        // null.
        dest.writeString(trackId);
        dest.writeString(title);
        dest.writeString(artist);
        dest.writeString(avatar);
        dest.writeString(thumbnail);
        dest.writeString(streamUrl);
        dest.writeLong(duration);
        dest.writeLong(viewCount);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried.
        return 0;
    }

    /**
     * Parcelable requires this, and it lets items travel in intent extras, one at a time or as a
     * list.
     */
    public static final Creator<MediaItemModel> CREATOR = new Creator<MediaItemModel>() {
        @Override
        public MediaItemModel createFromParcel(Parcel in) {
            return new MediaItemModel(in);
        }

        @Override
        public MediaItemModel[] newArray(int size) {
            return new MediaItemModel[size];
        }
    };
}
