/*
 * Writes fields into an Android Parcel as sections that each start with a size and a field id, and
 * reads them back by jumping from header to header. On the write side, startSection records where
 * each header starts in offsets and writes a zero size placeholder. The next startSection or
 * closeSection then overwrites that placeholder with the real size. On the read side, seekTo walks
 * the headers from position toward endPosition, using each stored size to reach the next header.
 * nested opens a child over the same parcel that shares all three method and class caches and adds
 * two spaces to the indent.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public final class ParcelStateWriter extends ParcelStateBase {

    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    /**
     * Maps each field id to the parcel position of its header; closeSection reads it to find the
     * placeholder to patch, and a repeated id overwrites the earlier entry.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    public final String indent;
    /**
     * Id of the section being written; -1 before the first startSection, so closeSection does
     * nothing until a section exists.
     */
    public int currentMark = -1;
    /**
     * Id from the header seekTo read most recently; -1 until a header has been read.
     */
    public int pendingKey = -1;
    /**
     * Parcel position of the next header seekTo will read.
     */
    public int position;

    // Writes the byte length of the open field into the header slot reserved for it.
    @Override
    public void closeSection() {
        // Example: a header written at 100 with the parcel now at 140 stores 40 at 100. The size
        // counts the 8 header bytes too, so seekTo's position += size lands on the next header;
        // the write position is then restored to 140.
        if (currentMark >= 0) {
            int pos = offsets.get(currentMark);
            int parcelEnd = parcel.dataPosition();
            parcel.setDataPosition(pos);
            parcel.writeInt(parcelEnd - pos);
            parcel.setDataPosition(parcelEnd);
        }
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelStateWriter.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    // Closes the previous field and writes a header (size placeholder, field id) for a new one.
    @Override
    public void startSection(int key) {
        // Closing first makes every earlier section get its size before a new header begins.
        closeSection();
        currentMark = key;
        offsets.put(currentMark, parcel.dataPosition());
        writeInt(0);
        writeInt(key);
    }

    @Override
    public byte[] readByteArray() {
        // Reads the length prefix that writeByteArray writes explicitly; a negative value stands
        // for a null array.
        int size = parcel.readInt();
        if (size < 0) return null;
        byte[] bytes = new byte[size];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public void writeBoolean(boolean val) {
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence val) {
        TextUtils.writeToParcel(val, parcel, 0);
    }

    @Override
    public void writeInt(int val) {
        parcel.writeInt(val);
    }

    // Skips over field headers until the requested field id is reached or passed.
    @Override
    public boolean seekTo(int keyRequested) {
        // Returns true at once if the header read last already matches, leaving the parcel just
        // past that header.
        while (position < endPosition) {
            if (pendingKey == keyRequested) {
                return true;
            } else if (String.valueOf(pendingKey).compareTo(String.valueOf(keyRequested)) > 0) {
                return false;
            }
            // Example: a header at 100 holding size 40 and id 3 sets pendingKey to 3 and moves
            // position to 140.
            parcel.setDataPosition(position);
            int size = parcel.readInt();
            pendingKey = parcel.readInt();
            position += size;
        }
        // Once the range is used up, the answer rests on the last header read.
        return pendingKey == keyRequested;
    }

    @Override
    public void writeParcelable(Parcelable val) {
        parcel.writeParcelable(val, 0);
    }

    @Override
    public void writeString(String val) {
        parcel.writeString(val);
    }

    @Override
    public ParcelStateBase nested() {
        // The child starts at the current parcel position; it ends at the parent's end if no
        // header was read yet, otherwise at the parent's next header, which bounds it to the
        // current section.
        return new ParcelStateWriter(
                parcel,
                parcel.dataPosition(),
                position == startPosition ? endPosition : position,
                indent + "  ",
                writeMethodCache,
                readMethodCache,
                classLoaderCache);
    }

    public ParcelStateWriter(Parcel parcel) {
        // Covers the parcel from its current position to its data size, starting with empty
        // caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelStateWriter(Parcel parcel, int startPosition, int endPosition, String indent,
            ArrayMap<String, Method> writeMethodCache, ArrayMap<String, Method> readMethodCache,
            ArrayMap<String, Class> classLoaderCache) {
        super(writeMethodCache, readMethodCache, classLoaderCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        position = startPosition;
        this.indent = indent;
    }
}
