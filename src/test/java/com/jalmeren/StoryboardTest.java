/*
 * Drives the Storyboard bridge through one session in order: start, listener registration,
 * queries, event reporting, stop and opt-out. Until a listener is added, start logs nothing. After
 * that it logs several session events, not only the one registered. Success replies go through
 * callback1 and errors through callback2, and after optOut a start is excluded with a reason.
 */
package com.jalmeren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoryboardTest {
    /**
     * Space-separated values for start: the first string prefixes the link generateSessionLink
     * returns, and the test reads back "Login" as the screens to exclude and "user-7" as the cuid.
     */
    private static final String START = "\"https://report.example.org\" \"app-1\" false false [\"Login\", 3] false 100 \"user-7\"";

    @Test
    public void aSessionStartsReportsAndStopsWithItsEvents() throws Exception {
        AppJs app = new AppJs();
        app.call("Storyboard.start", START);
        // The first start ran with no listener, so nothing was logged.
        assertTrue("no listener yet, no event", app.js.log.isEmpty());

        app.call("Storyboard.addListener", "\"SessionInitialized\"");
        app.call("Storyboard.start", START);
        // Joins all logged lines so each check can search every event of the second start.
        String log = String.join("\n", app.js.log);
        assertTrue(log, log.contains("event SessionInitialized {\"message\":\"SessionInitialized\"}"));
        assertTrue(log, log.contains("event SessionStartedWithConfiguration") && log.contains("screensToExclude=[Login]") && log.contains("cuid=user-7"));
        assertTrue(log, log.contains("event ClseUpdated {\"message\":{\"clse\":"));

        // While the session runs, its id comes back through callback1.
        assertTrue(app.call("Storyboard.sessionId", "").startsWith("Storyboard.sessionId -> callback1(\""));
        assertTrue(app.call("Storyboard.generateSessionLink", "").startsWith("Storyboard.generateSessionLink -> callback1(\"https://report.example.org/session/"));
        assertTrue(app.call("Storyboard.integrationTokens", "\"AppsFlyer\"").contains("callback1({\"integration\":\"0\",\"sessionId\":"));
        // An integration name the bridge does not know goes to callback2 with this message.
        assertEquals("Storyboard.isIntegrationTokensReady -> callback2(\"isIntegrationTokensReady must have a valid integration type parameter\")",
            app.call("Storyboard.isIntegrationTokensReady", "\"unknown\""));
        // These two calls are only checked to complete: a payload field set to null and a negative
        // delay.
        app.call("Storyboard.reportEvent", "\"Purchase\" {\"amount\": 3, \"note\": null}");
        app.call("Storyboard.startScreenWithDelay", "\"Home\" -1");

        // The reply to stop is the SessionStopped event itself.
        assertEquals("event SessionStopped {\"message\":\"Session Stopped\"}", app.call("Storyboard.stop", ""));
        // Once stopped there is no session id, so the error callback answers.
        assertEquals("Storyboard.sessionId -> callback2(\"error retrieving session id\")", app.call("Storyboard.sessionId", ""));

        // After opting out, start excludes the session with the reason "User opted out" instead of
        // starting it.
        app.call("Storyboard.optOut", "");
        assertTrue(app.call("Storyboard.start", START).startsWith("event SessionExcludedWithReason {\"message\":[\"User opted out\",{"));
    }
}
