/*
 * Returns this process's name, read from the kernel's cmdline file for its pid and kept in a
 * static field for later calls.
 */
package app.util;

import android.os.StrictMode;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.IOUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.annotation.Nullable;

public final class ProcessNameUtils {

    @Nullable
    public static String processName;
    /**
     * Zero means the pid has not been looked up yet; the first call fills it from Process.myPid().
     */
    public static int cachedPid;

    // Reads the name from /proc/<pid>/cmdline and caches it; stays null if it cannot be read.
    public static String getProcessName() {
        // A null result is not cached as a failure, so a later call tries the read again.
        if (processName == null) {
            int pid = cachedPid;
            if (pid == 0) {
                pid = android.os.Process.myPid();
                cachedPid = pid;
            }
            String name = null;
            if (pid > 0) {
                BufferedReader bufferedReader = null;
                try {
                    String path = "/proc/" + pid + "/cmdline";
                    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        bufferedReader = new BufferedReader(new FileReader(path));
                    } finally {
                        // Restored in finally so the relaxed disk-read policy does not outlive the
                        // open, even when opening throws.
                        StrictMode.setThreadPolicy(oldPolicy);
                    }
                    String line = bufferedReader.readLine();
                    // An empty file makes readLine return null; this check then throws
                    // NullPointerException, which the IOException handler does not catch.
                    Preconditions.checkNotNull(line);
                    name = line.trim();
                } catch (IOException unused) {
                    // unreadable: the name stays null
                } finally {
                    IOUtils.closeQuietly(bufferedReader);
                }
            }
            processName = name;
        }
        return processName;
    }
}
