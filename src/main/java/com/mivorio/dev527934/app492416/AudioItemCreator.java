/*
 * Parcelable creator that reads nothing from the parcel: each item is built with the AudioItem
 * byte constructor, and arrays are AudioItem[].
 */
package com.mivorio.dev527934.app492416;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel source) {
		return new AudioItem((byte) 0);
	}

	@Override
	public Object[] newArray(int size) {
		return new AudioItem[size];
	}
}
