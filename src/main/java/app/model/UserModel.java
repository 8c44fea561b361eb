/*
 * Holds a user profile record with JSON keys for Gson, and is parcelable both on its own and
 * inline inside TrackModel's parcel. The nine fields are public and mutable. The full constructor
 * refuses null strings, and the no-arg constructor fills every string with a new empty string and
 * id with 0, so the same non-null rule holds. equals, hashCode and toString follow declaration
 * order. writeToParcel and CREATOR share one layout: id as a long, then eight strings.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class UserModel implements Parcelable {
	@SerializedName("id")
	public long id;
	@SerializedName("full_name")
	public String fullName;
	@SerializedName("username")
	public String username;
	@SerializedName("avatar_url")
	public String avatarUrl;
	@SerializedName("permalink_url")
	public String permalinkUrl;
	@SerializedName("uri")
	public String uri;
	@SerializedName("urn")
	public String urn;
	@SerializedName("city")
	public String city;
	@SerializedName("country_code")
	public String countryCode;

	/**
	 * Delegates to the full constructor so its null checks still run on the default values.
	 */
	public UserModel() {
	  this(0L, new String(), new String(), new String(), new String(), new String(), new String(), new String(), new String());
	}
	
	/**
	 * fullname is stored in fullName and avatar in avatarUrl. A null for any string argument
	 * throws before any field is assigned, while id accepts any long, including 0.
	 */
	public UserModel(long id, String fullname, String username, String avatar, String permalinkUrl, String uri, String urn, String city, String countryCode) {
		super();
		Intrinsics.checkNotNullParameter(fullname, "fullname");
		Intrinsics.checkNotNullParameter(username, "username");
		Intrinsics.checkNotNullParameter(avatar, "avatar");
		Intrinsics.checkNotNullParameter(permalinkUrl, "permalinkUrl");
		Intrinsics.checkNotNullParameter(uri, "uri");
		Intrinsics.checkNotNullParameter(urn, "urn");
		Intrinsics.checkNotNullParameter(city, "city");
		Intrinsics.checkNotNullParameter(countryCode, "countryCode");
		this.id = id;
		this.fullName = fullname;
		this.username = username;
		this.avatarUrl = avatar;
		this.permalinkUrl = permalinkUrl;
		this.uri = uri;
		this.urn = urn;
		this.city = city;
		this.countryCode = countryCode;
	}
   
	
    @Override
    public boolean equals(Object other) {
		if (this == other) {
		  return true;
		}
		if (!(other instanceof UserModel)) {
		  return false;
		}
		UserModel that = (UserModel) other;
		// Compares id first, then each string with Intrinsics.areEqual, returning false at the
		// first difference.
		if (this.id!=that.id) {
		  return false;
		}
		if (!Intrinsics.areEqual(this.fullName, that.fullName)) {
		  return false;
		}
		if (!Intrinsics.areEqual(this.username, that.username)) {
		  return false;
		}
		if (!Intrinsics.areEqual(this.avatarUrl, that.avatarUrl)) {
		  return false;
		}
		if (!Intrinsics.areEqual(this.permalinkUrl, that.permalinkUrl)) {
		  return false;
		}
		if (!Intrinsics.areEqual(this.uri, that.uri)) {
		  return false;
		}
		if (!Intrinsics.areEqual(this.urn, that.urn)) {
		  return false;
		}
		if (!Intrinsics.areEqual(this.city, that.city)) {
		  return false;
		}
		if (!Intrinsics.areEqual(this.countryCode, that.countryCode)) {
		  return false;
		}
		return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from the folded id and then applies multiply-by-31-and-add for each
        // string in declaration order. For id 1 and a fullName hashing to 2 it is 1*31+2 = 33
        // after the second field. All eight strings are dereferenced, so each must be non-null.
        int result = java.lang.Long.hashCode(this.id);
		result = result * 31;
		result += this.fullName.hashCode();
		result = result * 31;
		result += this.username.hashCode();
		result = result * 31;
		result += this.avatarUrl.hashCode();
		result = result * 31;
		result += this.permalinkUrl.hashCode();
        result = result * 31;
        result += this.uri.hashCode();
        result = result * 31;
        result += this.urn.hashCode();
        result = result * 31;
        result += this.city.hashCode();
        result = result * 31;
        result += this.countryCode.hashCode();
        return result;
    }

    @Override
    public String toString() {
    	return "SCUserModel(id=" + this.id + ", fullname=" + this.fullName + ", username=" + this.username + ", avatar=" + this.avatarUrl + ", permalinkUrl=" + this.permalinkUrl + ", uri=" + this.uri + ", urn=" + this.urn + ", city=" + this.city + ", countryCode=" + this.countryCode + ')';
    }
	

    @Override
    public int describeContents() {
        return 0;
    }
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The parcel is non-null-checked under the name out; the fields are then written in the
		// order CREATOR reads them back.
		Intrinsics.checkNotNullParameter(parcel, "out");
		// TrackModel calls this mid-stream, so this layout of one long and eight strings is also
		// part of TrackModel's parcel format. Changing it shifts every field TrackModel writes
		// after the user.
		parcel.writeLong(this.id);
		parcel.writeString(this.fullName);
		parcel.writeString(this.username);
		parcel.writeString(this.avatarUrl);
		parcel.writeString(this.permalinkUrl);
		parcel.writeString(this.uri);
		parcel.writeString(this.urn);
		parcel.writeString(this.city);
		parcel.writeString(this.countryCode);
	  }
	
    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
	@Override
	public UserModel createFromParcel(Parcel parcel) {
		Intrinsics.checkNotNullParameter(parcel, "parcel");
		// Reads the long and then eight strings in write order. A string that reads back as null
		// makes the constructor throw.
		return new UserModel(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
	
	}

	@Override
	public UserModel[] newArray(int size) {
		// Returns an array of the requested size whose elements all start as null.
		return new UserModel[size];
	}
};
	
	
}
