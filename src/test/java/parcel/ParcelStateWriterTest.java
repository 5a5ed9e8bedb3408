/*
 * Writes keyed sections into one Parcel, rewinds it, and reads them back through a second
 * ParcelStateWriter, checking that seekTo finds each written key in order and fails on a key that
 * was never written.
 */
package parcel;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelStateWriterTest {

    @Test
    public void writesSectionsAndSeeksByKey() {
        Parcel parcel = Parcel.obtain();
        ParcelStateWriter out = new ParcelStateWriter(parcel);
        out.startSection(1);
        out.writeInt(42);
        out.startSection(3);
        out.writeString("three");
        out.startSection(5);
        out.writeBoolean(true);
        out.writeByteArray(null);
        out.closeSection();

        // Writing leaves the position at the end of the data, so the reader must start from the
        // first section.
        parcel.setDataPosition(0);
        ParcelStateWriter in = new ParcelStateWriter(parcel);
        assertTrue(in.seekTo(1));
        assertEquals(42, in.readInt());
        assertFalse(in.seekTo(2)); // stops at key 3
        // This passes only if the failed seek for 2 did not skip past section 3.
        assertTrue(in.seekTo(3));
        assertEquals("three", in.readString());
        assertTrue(in.seekTo(5));
        assertTrue(in.readBoolean());
        assertNull(in.readByteArray());
        parcel.recycle();
    }
}
