// Stand-in for Glassbox's session callback interface (the session-recording SDK is vendor-hosted,
// not served): the callbacks the app's Storyboard module implements.
package com.clarisite.mobile;

import java.util.Map;

public interface SessionCallback {
    void onSessionInitialized();

    void onSessionStarted(Map<String, Object> configurations);

    void onConfigurationUpdated(Map<String, Object> configurations);

    void onSessionStopped();

    void onSessionFailed(Throwable throwable);

    void onSessionWarning(String warning);

    void onSessionExcluded(String reason, Map<String, Object> reasonMap);
}
