/*
 * Bundles an IntentSender, an optional fill-in Intent and two flag integers into an immutable
 * Parcelable request. The Parcel constructor reads the four fields in exactly the order
 * writeToParcel writes them, so a request rebuilt from a Parcel equals the one written.
 */
package app.result;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public final class IntentSenderRequest implements Parcelable {
	public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new Parcelable.Creator() {
		@Override
		public IntentSenderRequest createFromParcel(Parcel source) {
			return new IntentSenderRequest(source);
		}

		@Override
		public IntentSenderRequest[] newArray(int size) {
			return new IntentSenderRequest[size];
		}
	};

	public final IntentSender intentSender;
	public final Intent fillInIntent;
	public final int flagsMask;
	public final int flagsValues;

	public IntentSenderRequest(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
		this.intentSender = intentSender;
		this.fillInIntent = fillInIntent;
		this.flagsMask = flagsMask;
		this.flagsValues = flagsValues;
	}

	/**
	 * Order must mirror writeToParcel: sender, fill-in Intent, mask, values. readParcelable
	 * returns null where a null was written, so a missing fill-in Intent survives the round trip.
	 */
	public IntentSenderRequest(Parcel in) {
		intentSender = in.readParcelable(IntentSender.class.getClassLoader());
		fillInIntent = in.readParcelable(Intent.class.getClassLoader());
		flagsMask = in.readInt();
		flagsValues = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * writeParcelable also writes a marker for null values, which lets fillInIntent be null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(intentSender, flags);
		dest.writeParcelable(fillInIntent, flags);
		dest.writeInt(flagsMask);
		dest.writeInt(flagsValues);
	}
}
