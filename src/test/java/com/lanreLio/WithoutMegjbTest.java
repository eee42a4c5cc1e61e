/*
 * Starts the app without libmegjb and expects the China Mobile agent, pay type 3, to stay silent
 * while the UniWo agent still reports.
 */
package com.lanreLio;

import static org.junit.Assert.assertEquals;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Run by its own surefire execution, whose java.library.path lacks libmegjb. */
@RunWith(RobolectricTestRunner.class)
public class WithoutMegjbTest {

    @Test
    public void chinaMobileInitIsNotReportedWithoutItsLibrary() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PayAgent");
        // One entry only: no pay type 3 line.
        assertEquals(1, logs.size());
        assertEquals("init finished, pay type 5", logs.get(0).msg);
    }
}
