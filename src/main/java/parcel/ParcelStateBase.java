/*
 * Abstract base for a keyed, sectioned parcel format: it declares paired read and write operations
 * for booleans, ints, strings, char sequences, byte arrays and Parcelables, plus section and seek
 * calls, and leaves the whole encoding to subclasses. Its only state is three String-keyed maps
 * holding reflected Methods and Classes.
 */
package parcel;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Sectioned parcel reader/writer; the three caches are shared with every nested instance.
 */
public abstract class ParcelStateBase {

    public final ArrayMap<String, Method> writeMethodCache;
    public final ArrayMap<String, Method> readMethodCache;
    public final ArrayMap<String, Class> classLoaderCache;

    /**
     * Keeps the given maps themselves, not copies, so every instance built from the same maps
     * fills and reads one shared set of entries.
     */
    public ParcelStateBase(ArrayMap<String, Method> writeMethodCache, ArrayMap<String, Method> readMethodCache,
            ArrayMap<String, Class> classLoaderCache) {
        this.writeMethodCache = writeMethodCache;
        this.readMethodCache = readMethodCache;
        this.classLoaderCache = classLoaderCache;
    }

    public abstract void closeSection();

    public abstract boolean readBoolean();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    public abstract void startSection(int key);

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    public abstract int readInt();

    public abstract void writeBoolean(boolean val);

    public abstract void writeByteArray(byte[] bytes);

    public abstract void writeCharSequence(CharSequence val);

    public abstract void writeInt(int val);

    public abstract boolean seekTo(int keyRequested);

    public abstract void writeParcelable(Parcelable val);

    public abstract void writeString(String val);

    public abstract ParcelStateBase nested();
}
