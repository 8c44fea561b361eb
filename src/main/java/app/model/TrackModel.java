/*
 * Holds one track record whose fields carry the JSON keys Gson uses, and moves it between Android
 * components as a Parcelable. The constructor rejects null for every reference argument, and
 * equals, hashCode and toString each cover all nineteen fields in declaration order. writeToParcel
 * flattens the fields into the parcel and hands the publisher, user and media models to their own
 * writeToParcel. CREATOR then reads everything back in exactly that order to rebuild the track.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class TrackModel implements Parcelable {
	/**
	 * Every field is public and non-final, so it can be reassigned after construction; the
	 * constructor's non-null checks only cover the values passed to it.
	 */
	@SerializedName("id")
	public long id;
	@SerializedName("title") 
	public String title;
	@SerializedName("stream_url") 
	public String streamUrl;
	@SerializedName("artwork_url") 
	public String artworkUrl;
	@SerializedName("duration") 
	public long duration;
	@SerializedName("full_duration") 
	public long fullDuration;
	@SerializedName("likes_count") 
	public long likesCount;
	@SerializedName("favoritings_count") 
	public long favoritingsCount;
	@SerializedName("playback_count") 
	public long playbackCount;
	@SerializedName("publisher_metadata") 
	public PublisherModel publisherMetadata;	
	@SerializedName("user") 
	public UserModel user;
	@SerializedName("created_at") 
	public String createdAt;
	@SerializedName("download_url")
	public String downloadUrl;
	@SerializedName("permalink_url")
	public String permalinkUrl;
	@SerializedName("waveform_url")
	public String waveformUrl;
	@SerializedName("uri")
	public String uri;
	@SerializedName("urn")
	public String urn;
	@SerializedName("media")
	public MediaModel media;
	@SerializedName("policy")
	public String policy;

	/**
	 * Each reference argument goes through Intrinsics.checkNotNullParameter, which throws before
	 * any field is assigned if one is null; the primitive id, duration and count arguments need no
	 * check. The avatar argument is stored in artworkUrl.
	 */
	public TrackModel(long id, String title, String streamUrl, String avatar, long duration, long fullDuration, long likesCount, long favoritingsCount, long playbackCount, PublisherModel publisher, UserModel user, String createAt, String downloadUrl, String permalinkUrl, String waveformUrl, String uri, String urn, MediaModel media, String policy) {
		super();
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(streamUrl, "streamUrl");
		Intrinsics.checkNotNullParameter(avatar, "avatar");
		Intrinsics.checkNotNullParameter(publisher, "publisher");
		Intrinsics.checkNotNullParameter(user, "user");
		Intrinsics.checkNotNullParameter(createAt, "createAt");
		Intrinsics.checkNotNullParameter(downloadUrl, "downloadUrl");
		Intrinsics.checkNotNullParameter(permalinkUrl, "permalinkUrl");
		Intrinsics.checkNotNullParameter(waveformUrl, "waveformUrl");
		Intrinsics.checkNotNullParameter(uri, "uri");
		Intrinsics.checkNotNullParameter(urn, "urn");
		Intrinsics.checkNotNullParameter(media, "media");
		Intrinsics.checkNotNullParameter(policy, "policy");
		this.id = id;
		this.title = title;
		this.streamUrl = streamUrl;
		this.artworkUrl = avatar;
		this.duration = duration;
		this.fullDuration = fullDuration;
		this.likesCount = likesCount;
		this.favoritingsCount = favoritingsCount;
		this.playbackCount = playbackCount;
		this.publisherMetadata = publisher;
		this.user = user;
		this.createdAt = createAt;
		this.downloadUrl = downloadUrl;
		this.permalinkUrl = permalinkUrl;
		this.waveformUrl = waveformUrl;
		this.uri = uri;
		this.urn = urn;
		this.media = media;
		this.policy = policy;
	}
   
	
    @Override
    public boolean equals(Object other) {
		// A reference to the same object is equal without comparing any fields.
		if (this == other) {
		  return true;
		}
		// instanceof is false for null, so equals(null) returns false here.
		if (!(other instanceof TrackModel)) {
		  return false;
		}
		TrackModel that = (TrackModel) other;
		// Fields are compared in declaration order and the first mismatch returns false.
		// Primitives use !=; reference fields use Intrinsics.areEqual, which treats two nulls as
		// equal and otherwise calls equals.
		if (this.id!=that.id) {
		  return false;
		}
		if (!Intrinsics.areEqual(this.title, that.title)) {
		  return false;
		}
		if (!Intrinsics.areEqual(this.streamUrl, that.streamUrl)) {
		  return false;
		}
		if (!Intrinsics.areEqual(this.artworkUrl, that.artworkUrl)) {
		  return false;
		}
		if (this.duration!=that.duration) {
		  return false;
		}
		if (this.fullDuration!=that.fullDuration) {
		  return false;
		}
		if (this.likesCount!=that.likesCount) {
		  return false;
		}
		if (this.favoritingsCount!=that.favoritingsCount) {
		  return false;
		}
		if (this.playbackCount!=that.playbackCount) {
		  return false;
		}
		if (!Intrinsics.areEqual(this.publisherMetadata, that.publisherMetadata)) {
		  return false;
		}
		if (!Intrinsics.areEqual(this.user, that.user)) {
		  return false;
		}
		if (!Intrinsics.areEqual(this.createdAt, that.createdAt)) {
		  return false;
		}
		if (!Intrinsics.areEqual(this.downloadUrl, that.downloadUrl)) {
		  return false;
		}
		if (!Intrinsics.areEqual(this.permalinkUrl, that.permalinkUrl)) {
		  return false;
		}
		if (!Intrinsics.areEqual(this.waveformUrl, that.waveformUrl)) {
		  return false;
		}
		if (!Intrinsics.areEqual(this.uri, that.uri)) {
		  return false;
		}
		if (!Intrinsics.areEqual(this.urn, that.urn)) {
		  return false;
		}
		if (!Intrinsics.areEqual(this.media, that.media)) {
		  return false;
		}
		if (!Intrinsics.areEqual(this.policy, that.policy)) {
		  return false;
		}
		return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64-bit id as (int)(id ^ (id >>> 32)); for id 5 the start value
        // is 5.
        int result = java.lang.Long.hashCode(this.id);
		// Each step multiplies by 31 and adds the next field's hash, so field order changes the
		// result and int overflow wraps silently. For id 5 and a title hashing to 2, the value
		// after the title is 5*31+2 = 157. Every reference field is dereferenced, so none may be
		// null when this runs.
		result = result * 31;
		result += this.title.hashCode();
		result = result * 31;
		result += this.streamUrl.hashCode();
		result = result * 31;
		result += this.artworkUrl.hashCode();
		result = result * 31;
		result += java.lang.Long.hashCode(this.duration);
        result = result * 31;
        result += java.lang.Long.hashCode(this.fullDuration);
        result = result * 31;
        result += java.lang.Long.hashCode(this.likesCount);
        result = result * 31;
        result += java.lang.Long.hashCode(this.favoritingsCount);
        result = result * 31;
        result += java.lang.Long.hashCode(this.playbackCount);
        result = result * 31;
        result += this.publisherMetadata.hashCode();
        result = result * 31;
        result += this.user.hashCode();
        result = result * 31;
        result += this.createdAt.hashCode();
        result = result * 31;
        result += this.downloadUrl.hashCode();
        result = result * 31;
        result += this.permalinkUrl.hashCode();
        result = result * 31;
        result += this.waveformUrl.hashCode();
        result = result * 31;
        result += this.uri.hashCode();
        result = result * 31;
        result += this.urn.hashCode();
        result = result * 31;
        result += this.media.hashCode();
        result = result * 31;
        result += this.policy.hashCode();
        return result;
    }

    @Override
    public String toString() {
    	// Nested models print through their own toString.
    	return "SCTrackModel(id=" + this.id + ", title=" + this.title + ", streamUrl=" + this.streamUrl + ", avatar=" + this.artworkUrl + ", duration=" + this.duration + ", fullDuration=" + this.fullDuration + ", likesCount=" + this.likesCount + ", favoriteCount=" + this.favoritingsCount + ", playbackCount=" + this.playbackCount + ", publisher=" + this.publisherMetadata + ", user=" + this.user + ", createAt=" + this.createdAt + ", downloadUrl=" + this.downloadUrl + ", permalinkUrl=" + this.permalinkUrl + ", waveformUrl=" + this.waveformUrl + ", uri=" + this.uri + ", urn=" + this.urn + ", media=" + this.media + ", policy=" + this.policy + ')';
    }
	

    /**
     * 0 reports that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		// The write order is the parcel format: CREATOR reads id, three strings, five longs, the
		// publisher, the user, six strings, the media and the policy in this same sequence. Any
		// reordered or added field must change both places together.
		parcel.writeLong(this.id);
		parcel.writeString(this.title);
		parcel.writeString(this.streamUrl);
		parcel.writeString(this.artworkUrl);
		parcel.writeLong(this.duration);
		parcel.writeLong(this.fullDuration);
		parcel.writeLong(this.likesCount);
		parcel.writeLong(this.favoritingsCount);
		parcel.writeLong(this.playbackCount);
		// Nested models are written inline with their own writeToParcel rather than
		// writeParcelable. No type tag is stored, so the reader must call the matching CREATOR at
		// exactly this position.
		this.publisherMetadata.writeToParcel(parcel, flags);
		this.user.writeToParcel(parcel, flags);
		parcel.writeString(this.createdAt);
		parcel.writeString(this.downloadUrl);
		parcel.writeString(this.permalinkUrl);
		parcel.writeString(this.waveformUrl);
		parcel.writeString(this.uri);
		parcel.writeString(this.urn);
		this.media.writeToParcel(parcel, flags);
		parcel.writeString(this.policy);
	  }
	
    /**
     * Android looks up this public static field named CREATOR when unparcelling a TrackModel.
     */
    public static final Creator<TrackModel> CREATOR = new Creator<TrackModel>() {
	@Override
	public TrackModel createFromParcel(Parcel parcel) {
		Intrinsics.checkNotNullParameter(parcel, "parcel");
		// Java evaluates these arguments left to right, which makes the reads follow the write
		// order. If a string reads back as null, the constructor's checks throw.
		return new TrackModel(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), PublisherModel.CREATOR.createFromParcel(parcel), UserModel.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), MediaModel.CREATOR.createFromParcel(parcel), parcel.readString());
	
	}

	@Override
	public TrackModel[] newArray(int size) {
		return new TrackModel[size];
	}
};
	
	
}
