package androidx.media.player.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One queue item of the music service. PlayerActivity fills it from a TrackModel with the names
 * shifted by one: title holds the track id, artist the title, album the artist, albumArt the
 * avatar, url the thumbnail, genre the stream URL, id the duration and duration the view count.
 * Items are compared by identity, so the queue can hold the same track twice.
 */
public class MediaItemModel implements Parcelable {
    public String title;
    public String artist;
    public String album;
    public String albumArt;
    public String url;
    public String genre;
    public long id;
    public long duration;

    public MediaItemModel() {
    }

    protected MediaItemModel(Parcel in) {
        title = in.readString();
        artist = in.readString();
        album = in.readString();
        albumArt = in.readString();
        url = in.readString();
        genre = in.readString();
        id = in.readLong();
        duration = in.readLong();
    }

    /** The stream URL the player asks the server to resolve; it is kept in genre. */
    public String getStreamUrl() {
        return genre;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(artist);
        dest.writeString(album);
        dest.writeString(albumArt);
        dest.writeString(url);
        dest.writeString(genre);
        dest.writeLong(id);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
