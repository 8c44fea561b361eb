/*
 * Carries an activity's result code and optional data Intent as an immutable Parcelable value. The
 * Parcel constructor and writeToParcel must agree on field order, and toString prints readable
 * names for the two standard result codes.
 */
package app.result;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public final class ActivityResult implements Parcelable {
	public static final Parcelable.Creator<ActivityResult> CREATOR = new Parcelable.Creator() {
		@Override
		public ActivityResult createFromParcel(Parcel in) {
			return new ActivityResult(in);
		}

		@Override
		public ActivityResult[] newArray(int size) {
			return new ActivityResult[size];
		}
	};

	public final int resultCode;
	public final Intent data;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("ActivityResult{resultCode=");
		// RESULT_OK and RESULT_CANCELED print by name; any other code, such as a custom value of
		// 5, prints as its number, giving resultCode=5.
		switch(resultCode) {
		case Activity.RESULT_OK:
			builder.append("RESULT_OK");
			break;
		case Activity.RESULT_CANCELED:
			builder.append("RESULT_CANCELED");
			break;
		default:
			builder.append(resultCode);
			break;
		}

		return builder.append(", data=").append(data).append('}').toString();
	}

	public ActivityResult(int resultCode, Intent data) {
		this.resultCode = resultCode;
		this.data = data;
	}

	/**
	 * Reads the layout that writeToParcel writes: the result code, then a 0/1 presence flag, then
	 * the Intent only when the flag is 1.
	 */
	public ActivityResult(Parcel parcel) {
		resultCode = parcel.readInt();
		// A flag of 0 means no Intent bytes follow, so data stays null and nothing more is read.
		data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The presence flag lets a null data Intent round-trip; dropping it would shift every later
	 * read in the Parcel.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(resultCode);
		dest.writeInt(data == null ? 0 : 1);
		if(data != null)
			data.writeToParcel(dest, flags);
	}
}
