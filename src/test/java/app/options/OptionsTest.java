/*
 * Checks Option defaults and Options lookup, merge, equality, hashing and disk-cache digesting
 * against a SHA-256 digest.
 */
package app.options;

import static org.junit.Assert.*;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    private final Option<Integer> size = Option.of("size", 7);
    private final Option<String> name = new Option<>("name", "none", (keyBytes, value, digest) -> {
        digest.update(keyBytes);
        digest.update(value.getBytes(Key.CHARSET));
    });

    @Test
    public void readsMergesComparesAndDigests() throws Exception {
        Options a = new Options();
        assertEquals(Integer.valueOf(7), a.get(size));
        // An explicit null entry overrides the default: get returns null, not 7.
        a.value.put(size, null);
        assertNull(a.get(size));

        Options b = new Options();
        b.value.put(size, 3);
        b.value.put(name, "x");
        a.merge(b);
        assertEquals(Integer.valueOf(3), a.get(size));
        // After merge, a holds b's entries, so the two compare equal and hash alike.
        assertEquals(b, a);
        assertEquals(b.hashCode(), a.hashCode());

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        a.updateDiskCacheKey(digest);
        // size has the no-op updater; name adds its key bytes and value
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        // Key bytes then value bytes: "name" followed by "x".
        expected.update("namex".getBytes(Key.CHARSET));
        assertArrayEquals(expected.digest(), digest.digest());

        // Changing b after the merge breaks equality, so a kept its own entries rather than
        // sharing b's map.
        b.value.put(name, "y");
        assertNotEquals(b, a);
    }

    @Test
    public void emptyKeyIsRejected() {
        // The key must be non-empty.
        assertThrows(IllegalArgumentException.class, () -> Option.of("", 1));
    }
}
