/*
 * Writes an AudioItem into a Parcel and reads it back, which only works if readParcelable can find
 * the class's CREATOR through the given class loader.
 */
package com.mivorio.dev527934.app492416;

import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioItemTest {

    @Test
    public void comesBackFromAParcelThroughItsCreator() {
        final Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new AudioItem((byte) 0), 0);
        // Rewinds so that the read starts at the data just written.
        parcel.setDataPosition(0);
        final Object item = parcel.readParcelable(AudioItem.class.getClassLoader());
        parcel.recycle();
        assertTrue(item instanceof AudioItem);
    }
}
