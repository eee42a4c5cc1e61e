/*
 * Checks what starting the test app through PayApplication leaves behind from both pay agents: a
 * data file, the UniWo agent's attached application, and one finish log each.
 */
package com.lanreLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lanreLio.PayAgents.UniWoApplicationAgent;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PayApplicationTest {

    @Test
    public void androidStartsBothPaySdks() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof PayApplication);
        assertTrue(new File(app.getFilesDir(), "x900082.dat").exists());
        assertNotNull(UniWoApplicationAgent.mApplication.getBaseContext());
        // Logged by the UnicomApplication stub's onCreate.
        assertEquals("created", ShadowLog.getLogsForTag("UnicomApplication").get(0).msg);
        // Pay type 3, China Mobile's, logs before 5, UniWo's, the order PayApplication holds its
        // agents in.
        assertEquals("init finished, pay type 3", ShadowLog.getLogsForTag("PayAgent").get(0).msg);
        assertEquals("init finished, pay type 5", ShadowLog.getLogsForTag("PayAgent").get(1).msg);
    }
}
