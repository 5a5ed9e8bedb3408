package app.util;

import android.content.Context;
import android.util.Log;

import java.util.Objects;

public final class CrashUtils {

    // Only validates the context; the exception itself is not recorded.
    public static void reportException(Context context, Throwable th) {
        try {
            // A null context throws here, and the catch logs it instead of rethrowing.
            Objects.requireNonNull(context, "null reference");
        } catch (Exception e) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
        }
    }
}
