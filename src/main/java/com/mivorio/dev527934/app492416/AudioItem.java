package com.mivorio.dev527934.app492416;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no fields, so writeToParcel writes nothing and CREATOR reads nothing back.
 */
public final class AudioItem implements Parcelable {

    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    private AudioItem() {
    }

    /**
     * Package-private route to the private constructor; the byte argument is ignored.
     */
    AudioItem(byte unused) {
        this();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
