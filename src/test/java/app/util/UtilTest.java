/*
 * Tests ProcessNameUtils' cached process-name lookup and CrashUtils' reporting, resetting the
 * static cache after each test so one test's result cannot leak into the next.
 */
package app.util;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @After
    public void reset() {
        ProcessNameUtils.processName = null;
        ProcessNameUtils.cachedPid = 0;
    }

    @Test
    public void processNameIsReadFromProcOrStaysNull() {
        // Uses the real JVM pid so that /proc holds a command line to read.
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        String name = ProcessNameUtils.getProcessName();
        // this JVM's cmdline: the java binary first, trailing NULs trimmed
        assertTrue(name, name.split("\0")[0].endsWith("java") && !name.endsWith("\0"));
        // The same instance on the second call shows the name is cached, not read again.
        assertSame(name, ProcessNameUtils.getProcessName());

        ProcessNameUtils.processName = null;
        ProcessNameUtils.cachedPid = Integer.MAX_VALUE; // no such process
        assertNull(ProcessNameUtils.getProcessName());
    }

    @Test
    public void crashUtilsLogsANullContextInsteadOfThrowing() {
        CrashUtils.reportException(RuntimeEnvironment.getApplication(), new IllegalStateException());
        assertTrue(ShadowLog.getLogsForTag("CrashUtils").isEmpty());
        // A null context is caught and logged with its NullPointerException under "CrashUtils",
        // while a real context logs nothing.
        CrashUtils.reportException(null, new IllegalStateException());
        assertTrue(ShadowLog.getLogsForTag("CrashUtils").get(0).throwable instanceof NullPointerException);
    }
}
