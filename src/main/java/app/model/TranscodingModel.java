/*
 * Describes one transcoding entry (url, preset, snipped flag, duration, nested format and quality)
 * as an immutable Parcelable whose JSON keys are given for Gson. Fields are final and set once by
 * the constructor, which rejects null for the four reference arguments. writeToParcel and CREATOR
 * mirror each other field for field, with the format model written and read inline between
 * duration and quality.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class TranscodingModel implements Parcelable {
	@SerializedName("url")
	public final String url;
	@SerializedName("preset")
	public final String preset;
	@SerializedName("snipped")
	public final boolean snipped;
	@SerializedName("duration")
	public final long duration;
	@SerializedName("format")
	public final FormatModel format;
	@SerializedName("quality")
	public final String quality;

	public TranscodingModel(String url, String preset, boolean snipped, long duration, FormatModel format, String quality) {
		super();
		Intrinsics.checkNotNullParameter(url, "url");
		Intrinsics.checkNotNullParameter(preset, "preset");
		Intrinsics.checkNotNullParameter(format, "format");
		Intrinsics.checkNotNullParameter(quality, "quality");
		this.url = url;
		this.preset = preset;
		this.snipped = snipped;
		this.duration = duration;
		this.format = format;
		this.quality = quality;
	}
   
	
    @Override
    public boolean equals(Object other) {
		if (this == other) {
		  return true;
		}
		if (!(other instanceof TranscodingModel)) {
		  return false;
		}
		TranscodingModel that = (TranscodingModel) other;
		// Reference fields go through Intrinsics.areEqual, while the boolean and long fields use
		// !=; the first mismatch ends the comparison.
		if (!Intrinsics.areEqual(this.url, that.url)) {
		  return false;
		}
		if (!Intrinsics.areEqual(this.preset, that.preset)) {
		  return false;
		}
		if (this.snipped!=that.snipped) {
		  return false;
		}
		if (this.duration!=that.duration) {
		  return false;
		}
		if (!Intrinsics.areEqual(this.format, that.format)) {
		  return false;
		}
		if (!Intrinsics.areEqual(this.quality, that.quality)) {
		  return false;
		}
		return true;
    }

    @Override
    public int hashCode() {
        int result = this.url.hashCode();
		result = result * 31;
		result += this.preset.hashCode();
		result = result * 31;
		// The flag adds 1 when true and 0 when false. For example, a url hash of 3, a preset hash
		// of 4 and snipped true give (3*31+4)*31+1 = 3008 before the duration is folded in.
		result += this.snipped ? 1 : 0;
        result = result * 31;
        result += java.lang.Long.hashCode(this.duration);
        result = result * 31;
        result += this.format.hashCode();
        result = result * 31;
        result += this.quality.hashCode();
        return result;
    }

    @Override
    public String toString() {
    	return "SCTranscodingModel(url=" + this.url + ", preset=" + this.preset + ", snipped=" + this.snipped + ", duration=" + this.duration + ", format=" + this.format + ", quality=" + this.quality + ')';
    }
	

    @Override
    public int describeContents() {
        return 0;
    }
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		parcel.writeString(this.url);
		parcel.writeString(this.preset);
		// Parcel has no boolean write here, so the flag is stored as int 1 or 0; the reader treats
		// any non-zero int as true.
		parcel.writeInt(this.snipped ? 1 : 0);
		parcel.writeLong(this.duration);
		this.format.writeToParcel(parcel, flags);
		parcel.writeString(this.quality);
	  }
	
    public static final Creator<TranscodingModel> CREATOR = new Creator<TranscodingModel>() {
	@Override
	public TranscodingModel createFromParcel(Parcel parcel) {
		Intrinsics.checkNotNullParameter(parcel, "parcel");
		// Arguments are evaluated left to right, matching the write order: url, preset, flag,
		// duration, format, quality.
		return new TranscodingModel(parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readLong(), FormatModel.CREATOR.createFromParcel(parcel), parcel.readString());
	
	}

	@Override
	public TranscodingModel[] newArray(int size) {
		return new TranscodingModel[size];
	}
};
	
	
}
