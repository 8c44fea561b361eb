/*
 * Pairs a playlist id with a track id as an immutable value, and it is the element type of the
 * list that MusicDao.insertPlaylistDetails takes. Comparing, hashing and printing all use both
 * ids.
 */
package app.music.model;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistDetailModel {
    public final String playlistId;
    public final String trackId;

    public PlaylistDetailModel(String playlistId, String trackId) {
        super();
        this.playlistId = playlistId;
        this.trackId = trackId;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o)
            return true;
        if(!(o instanceof PlaylistDetailModel)) {
            return false;
        } else {
            PlaylistDetailModel other = (PlaylistDetailModel)o;
            if(!Intrinsics.areEqual(this.playlistId, other.playlistId)) {
                return false;
            } else if(!Intrinsics.areEqual(this.trackId, other.trackId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Both ids must be non-null here, unlike in equals, which compares nulls through
        // Intrinsics.areEqual; for ids "a" and "b" the hash is 97 * 31 + 98 = 3105.
        int result = this.playlistId.hashCode() * 31;
        return this.trackId.hashCode() + result;
    }

    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("PlaylistDetailModel(playlistId=");
        builder = builder.append(this.playlistId).append(", trackId=");
        return builder.append(this.trackId).append(')').toString();
    }


}
