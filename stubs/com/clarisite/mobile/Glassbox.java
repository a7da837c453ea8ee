// Stand-in for the Glassbox session-recording SDK (an analytics service, vendor-hosted and not
// served). It records nothing and sends nothing: it keeps the session state the app asks about and
// calls the session callbacks as a session starts, stops or is left out.
package com.clarisite.mobile;

import android.content.Context;
import android.view.View;

import com.clarisite.mobile.utils.Action;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Glassbox {
    private static SessionCallback callback;
    private static Action<String, Void> clseCallback;
    private static StartupSettings settings;
    private static String sessionId;
    private static boolean optedOut;
    private static final UserTagManager tags = new UserTagManager();

    private Glassbox() {
    }

    public static void setSessionCallback(SessionCallback sessionCallback) {
        callback = sessionCallback;
    }

    public static void start(StartupSettings startupSettings) {
        settings = startupSettings;
        ContextHelper.application = startupSettings.applicationContext;
        if (callback != null) callback.onSessionInitialized();
        Integer ratio = (Integer) startupSettings.values.get("monitorSessionRatio");
        if (optedOut || (ratio != null && ratio <= 0)) {
            Map<String, Object> reason = new HashMap<>();
            reason.put("optedOut", optedOut);
            reason.put("monitorSessionRatio", ratio);
            if (callback != null) callback.onSessionExcluded(optedOut ? "User opted out" : "Session not sampled", reason);
            return;
        }
        sessionId = UUID.randomUUID().toString();
        if (callback != null) callback.onSessionStarted(new HashMap<>(startupSettings.values));
        if (clseCallback != null) clseCallback.apply(sessionId);
    }

    public static void stop() {
        if (sessionId != null) {
            sessionId = null;
            if (callback != null) callback.onSessionStopped();
        }
    }

    public static void reportCustomEvent(String name, Map attributes) {
    }

    public static void setViewAsSensitive(View view, VisibilityFlags flags) {
        view.setTag(flags);
    }

    public static void disableViewSensitivity(View view) {
        view.setTag(null);
    }

    public static UserTagManager getUserTagManager() {
        return tags;
    }

    public static void startScreen(String name) {
    }

    public static void startScreen(String name, int delayMs) {
        if (delayMs < 0) throw new IllegalArgumentException("delayMS must be >= 0");
    }

    public static void endScreen() {
    }

    public static void pauseSession() {
    }

    public static void resumeSession() {
    }

    public static void trackView(View view) {
        view.setTag(view.getClass().getSimpleName());
    }

    public static String generateSessionLink() {
        return sessionId == null ? null : settings.values.get("reportUrl") + "/session/" + sessionId;
    }

    public static Map<String, String> integrationTokens(int type) {
        if (sessionId == null) return null;
        Map<String, String> tokens = new HashMap<>();
        tokens.put("sessionId", sessionId);
        tokens.put("integration", String.valueOf(type));
        return tokens;
    }

    public static boolean isIntegrationTokensReady(int type) {
        return sessionId != null;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void optOut(Context context) {
        optedOut = true;
        stop();
    }

    public static void optIn(Context context) {
        optedOut = false;
    }

    public static void onScreenLoadBegin(String name) {
    }

    public static void onScreenLoaded(String name) {
    }

    public static void onScreenUnload(String name) {
    }

    public static void setClseCallback(Action<String, Void> action) {
        clseCallback = action;
    }

    public static final class UserTagManager {
        public void setTag(View view, String tag) {
            view.setContentDescription(tag);
        }
    }
}
