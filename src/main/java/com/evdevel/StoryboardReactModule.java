/*
 * Exposes the Glassbox session-recording SDK to JavaScript as the native module "Storyboard" and
 * passes the SDK's session lifecycle back as device events. JavaScript calls start to build
 * StartupSettings from its arguments and begin recording, then uses the other bridge methods to
 * mark screens, report events, and mask, tag or track single views. The view methods go through
 * resolveViewAndExecute, which turns a React tag into an Android View on the UI thread under
 * either the legacy renderer or Fabric. The module registers itself as the SDK's SessionCallback,
 * so the on* methods run when the SDK reports state. sendEvent emits these only while addListener
 * and removeListeners leave the listener count above zero.
 */
package com.evdevel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.clarisite.mobile.ContextHelper;
import com.clarisite.mobile.Glassbox;
import com.clarisite.mobile.SessionCallback;
import com.clarisite.mobile.StartupSettings;
import com.clarisite.mobile.VisibilityFlags;
import com.clarisite.mobile.utils.Action;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.UIManager;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.fabric.FabricUIManager;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.modules.systeminfo.ReactNativeVersion;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.UIBlock;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.common.ViewUtil;
import com.facebook.react.views.debuggingoverlay.DebuggingOverlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoryboardReactModule extends ReactContextBaseJavaModule implements SessionCallback {

    private static final String SDK_TYPE_REACT = "ReactNative";
    private static final String EVENT_SESSION_INITIALIZED = "SessionInitialized";
    private static final String EVENT_SESSION_STARTED_WITH_CONFIGURATION = "SessionStartedWithConfiguration";
    private static final String EVENT_CONFIGURATION_UPDATED = "ConfigurationUpdated";
    private static final String EVENT_SESSION_STOPPED = "SessionStopped";
    private static final String EVENT_SESSION_FAILED_WITH_ERROR = "SessionFailedWithError";
    private static final String EVENT_SESSION_WARNING = "SessionWarning";
    private static final String EVENT_SESSION_EXCLUDED_WITH_REASON = "SessionExcludedWithReason";
    private static final String EVENT_CLSE_UPDATED = "ClseUpdated";
    private static final String EVENT_MESSAGE = "message";

    private static final String REACT_VERSION_KEY_MAJOR = "major";
    private static final String REACT_VERSION_KEY_MINOR = "minor";
    private static final String REACT_VERSION_KEY_PATCH = "patch";

    private static final String TAG = "Storyboard";
    /**
     * Compared against ViewUtil.getUIManagerType to choose the view lookup path in
     * resolveViewAndExecute.
     */
    private static final int LEGACY_ARCH = 1;
    private static final int FABRIC_ARCH = 2;

    private final ReactApplicationContext reactContext;

    /**
     * Keys into the execution-parameter map given to the SDK: the first holds the React Native
     * version string, the second the overlay class name.
     */
    private static final int EXECUTION_PARAM_KEY_VERSION = 200;
    private static final int EXECUTION_PARAM_KEY_OVERLAY = 201;
    /**
     * Bound to the main looper; Fabric view lookups are posted through it.
     */
    private Handler mainHandler;
    /**
     * Count of JavaScript subscriptions across all event names; while it is zero, sendEvent drops
     * every event.
     */
    private int listenerCount = 0;

    public StoryboardReactModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Events are emitted only when at least one listener is registered; a null name is logged and
     * ignored.
     */
    private void sendEvent(String eventName, WritableMap params) {
        if (eventName == null) {
            Log.e(TAG, "Event name is null");
            return;
        }
        if (listenerCount > 0) {
            getReactApplicationContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, params);
        }
    }

    @Override
    public String getName() {
        return "Storyboard";
    }

    /**
     * Called by the JavaScript event emitter once per subscription; the event name is ignored, so
     * one counter covers every event.
     */
    @ReactMethod
    public void addListener(String eventName) {
        listenerCount += 1;
    }

    /**
     * Subtracts the number of subscriptions JavaScript reports as removed.
     */
    @ReactMethod
    public void removeListeners(Integer count) {
        listenerCount -= count;
    }

    /**
     * Arguments arrive by position from JavaScript. A null cuid is left unset, an empty exclusion
     * list is not passed, and monitorSessionRatio goes through unchanged. Any exception while
     * building or starting is logged and swallowed, so JavaScript gets no failure result.
     */
    @ReactMethod
    public void start(String storyboardUrl, String appID, boolean hybridMode, boolean internalToggle, ReadableArray screensToExclude, boolean isDisableNativeScreenDetection, int monitorSessionRatio, String cuid) {
        try {
            final StartupSettings.StartupSettingsBuilder startupSettingsBuilder = StartupSettings.StartupSettingsBuilder.aSettingsBuilder();

            // Prefers the React context's application context and falls back to ContextHelper when
            // it is unavailable; optOut and optIn repeat the same lookup.
            Context applicationContext = reactContext != null ? reactContext.getApplicationContext() : null;
            if (applicationContext == null) {
                applicationContext = ContextHelper.getApplicationObject();
            }

            startupSettingsBuilder
                    .withReportUrl(storyboardUrl)
                    .withAppId(appID)
                    .withActivityCtx(getCurrentActivity())
                    .withApplicationCtx(applicationContext)
                    .withSDKType(SDK_TYPE_REACT)
                    .withExecutionParams(getExecutionParams());
            if (cuid!=null) {
                startupSettingsBuilder.withCuid(cuid);
            }

            if (hybridMode) {
                startupSettingsBuilder.hybridMode();
            }
            if (internalToggle) {
                startupSettingsBuilder.setInternalConfigurationPolicy();
            }
            // Only string entries survive conversion, so numbers or nulls in screensToExclude are
            // silently dropped.
            List<String> screenList = convertArrayToStrList(screensToExclude);
            if (!screenList.isEmpty()) {
                startupSettingsBuilder.withScreensToExclude(screenList);
            }
            if (isDisableNativeScreenDetection) {
                startupSettingsBuilder.disableNativeScreenDetection();
            }
            startupSettingsBuilder.withMonitorSessionRatio(monitorSessionRatio);


            // Registered before start so that lifecycle callbacks raised while starting already
            // reach this module.
            Glassbox.setSessionCallback(this);

            Glassbox.start(startupSettingsBuilder.build());
        } catch (Exception e) {
            Log.e(TAG, "Exception starting Storyboard SDK session recording aborted", e);
        }
    }

    @ReactMethod
    public void stop() {
        try {
            Glassbox.stop();
        } catch (Exception e) {
            Log.d(TAG, "Exception when stopping Storyboard SDK");
        }
    }

    @ReactMethod
    public void reportEvent(String eventName, ReadableMap attributes) {
        try {
            // Null attributes go through as a null map; otherwise numbers become doubles and JS
            // nulls become "null" through ModuleHelpers.toMap.
            Map map = attributes != null ? ModuleHelpers.toMap(attributes) : null;
            Glassbox.reportCustomEvent(eventName, map);
        } catch (Exception e) {
            Log.d(TAG, "Exception when trying to report event");
        }
    }

    @ReactMethod
    public void setViewAsSensitive(final int viewID, final ReadableMap params) {
        resolveViewAndExecute(viewID, new OnViewResolved() {
            @Override
            public void onViewResolved(View view) {
                // Starts from the builder defaults; params can only change touch mode and switch
                // on omitAnalytics.
                final VisibilityFlags.VisibilityFlagsBuilder builder = VisibilityFlags.builder();
                if (params != null) {
                    if (params.hasKey("touchMode")) {
                        try {
                            // valueOf is case-sensitive, so touchMode must match an enum constant
                            // name exactly; an unknown name is logged and the builder keeps its
                            // default mode.
                            builder.touchMode(VisibilityFlags.TouchMode.valueOf(params.getString("touchMode")));
                        } catch (IllegalArgumentException e) {
                            Log.e(TAG, "Failed to parse VisibilityFlags.TouchMode", e);
                        }
                    }
                    // omitAnalytics applies only when the key is present and true; a false value
                    // or a missing key leaves analytics on.
                    if (params.hasKey("omitAnalytics") && params.getBoolean("omitAnalytics")) {
                        builder.omitAnalytics();
                    }
                }
                VisibilityFlags visibilityFlags = builder.build();
                Log.d(TAG, "visibilityFlags=" + visibilityFlags.getTouchState() + ", omitAnalytics=" + visibilityFlags.isOmitAnalytics());
                Glassbox.setViewAsSensitive(view, visibilityFlags);
            }
        });
    }

    @ReactMethod
    public void disableViewHiding(final int viewID) {
        resolveViewAndExecute(viewID, new OnViewResolved() {
            @Override
            public void onViewResolved(View view) {
                Glassbox.disableViewSensitivity(view);
            }
        });
    }

    @ReactMethod
    public void setViewTag(final int viewID, final String tag) {
        resolveViewAndExecute(viewID, new OnViewResolved() {
            @Override
            public void onViewResolved(View view) {
                Glassbox.getUserTagManager().setTag(view, tag);
            }
        });
    }

    @ReactMethod
    public void startScreen(final String screenName) {
        Glassbox.startScreen(screenName);
    }

    /**
     * Any exception is logged at debug level, and the log text puts every failure down to a
     * negative delay.
     */
    @ReactMethod
    public void startScreenWithDelay(String screenName, int delay) {
        try {
            Glassbox.startScreen(screenName, delay);
        } catch (Exception e) {
            Log.d(TAG, "Exception when calling start screen with delay, delayMS must be >= 0");
        }
    }

    @ReactMethod
    public void endScreen() {
        Glassbox.endScreen();
    }

    @ReactMethod
    public void pauseSession() {
        Glassbox.pauseSession();
    }

    @ReactMethod
    public void resumeSession() {
        Glassbox.resumeSession();
    }

    /**
     * If the resolved view is a container other than a WebView, its first direct WebView child is
     * used instead; only one level is searched. JavaScript is enabled on the WebView before it is
     * handed to Glassbox.trackView. When neither the view nor a direct child is a WebView, the
     * cast throws and the exception is logged with the tag.
     */
    @ReactMethod
    public void trackView(final int viewID) {
        resolveViewAndExecute(viewID, new OnViewResolved() {
            @Override
            public void onViewResolved(View view) {
                try {
                    if (view instanceof ViewGroup && !(view instanceof WebView)) {
                        ViewGroup viewGroup = (ViewGroup) view;
                        for (int i = 0; i < viewGroup.getChildCount(); i++) {
                            if (viewGroup.getChildAt(i) instanceof WebView) {
                                view = viewGroup.getChildAt(i);
                                break;
                            }
                        }
                    }
                    ((WebView) view).getSettings().setJavaScriptEnabled(true);
                    Glassbox.trackView(view);

                    return;
                } catch (Exception e) {
                    Log.e(TAG, "Exception when trying to track view " + viewID, e);
                }
            }
        });
    }

    /**
     * Runs the callback later on the UI thread, never synchronously. A tag of neither renderer
     * type does nothing and logs nothing, and a missing UI manager or view is only logged.
     * Exceptions thrown inside the callback are caught here too.
     */
    private void resolveViewAndExecute(final int viewID, final OnViewResolved callback) {
        // Classifies the tag by renderer, so the same numeric id can be resolved on both
        // architectures.
        int uiManagerType = ViewUtil.getUIManagerType(viewID);

        if (uiManagerType == LEGACY_ARCH) {
            UIManagerModule uiManager = getReactApplicationContext().getNativeModule(UIManagerModule.class);
            if (uiManager == null) {
                Log.d(TAG, String.format("UIManager is null for viewId: %d", viewID));
                return;
            }
            // The UIBlock runs on the UI thread once the UI manager flushes its queued operations,
            // so a view created in the same batch can already be found.
            uiManager.addUIBlock(new UIBlock() {
                @Override
                public void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
                    try {
                        View view = nativeViewHierarchyManager.resolveView(viewID);
                        if (view != null) {
                            // An exception from the callback lands in the catch below and is
                            // logged as if the lookup had failed.
                            callback.onViewResolved(view);
                            return;
                        }
                        Log.d(TAG, String.format("Could not find view with id %d", viewID));
                    } catch (Throwable e) {
                        Log.d(TAG, String.format("Exception when trying to locate view %d", viewID));
                    }
                }
            });
        } else if (uiManagerType == FABRIC_ARCH) {
            // Asks for the tag type again, which is the same value already checked above.
            final UIManager uiManager = UIManagerHelper.getUIManager(getReactApplicationContext(), ViewUtil.getUIManagerType(viewID));
            if (uiManager == null) {
                Log.d(TAG, String.format("UIManager is null for viewId: %d", viewID));
                return;
            }
            // A UIManager that is not a FabricUIManager is ignored without a log entry.
            if (uiManager instanceof FabricUIManager) {
                FabricUIManager fabricUIManager = (FabricUIManager) uiManager;
                // Fabric views are resolved and used on the main thread, so the work is posted
                // rather than run on the bridge thread.
                mainHandler.post(() -> {
                    try {
                        View view = fabricUIManager.resolveView(viewID);
                        if (view != null) {
                            callback.onViewResolved(view);
                            return;
                        }
                        Log.d(TAG, "Could not find view FabricUIManager");
                    } catch (Throwable e) {
                        Log.e(TAG, "Exception while resolving view in FabricUIManager", e);
                    }
                });
            }
        }
    }

    @ReactMethod
    public void generateSessionLink(Callback success, Callback error) {
        // Exactly one of the two callbacks is invoked: success with the link, or error when the
        // SDK returns null.
        String link = Glassbox.generateSessionLink();
        if (link != null) {
            success.invoke(link);
        } else {
            error.invoke("error creating session link");
        }
    }

    @ReactMethod
    public void integrationTokens(String integrationType, Callback success, Callback error) {
        // The type is matched case-insensitively, so "CrashLytics" lowercases into the second case
        // and requests tokens for index 1. Null, empty or unknown names set isInvalidType, and
        // only the error callback runs.
        boolean isInvalidType = integrationType == null || integrationType.isEmpty();
        if (!isInvalidType) {
            switch (integrationType.toLowerCase()) {
                case "appsflyer":
                    // When the SDK returns a null token map, the wrapper below passes null, so
                    // success is invoked with null rather than error.
                    success.invoke(toReadableMap(Glassbox.integrationTokens(0)));
                    break;
                case "crashlytics":
                    success.invoke(toReadableMap(Glassbox.integrationTokens(1)));
                    break;
                default:
                    isInvalidType = true;
            }
        }
        if (isInvalidType) {
            error.invoke("integrationTokens must have a valid integration type parameter");

        }
    }

    @ReactMethod
    public void optOut() {
        Context applicationContext = reactContext != null ? reactContext.getApplicationContext() : null;
        if (applicationContext == null) {
            applicationContext = ContextHelper.getApplicationObject();
        }
        Glassbox.optOut(applicationContext);
    }

    @ReactMethod
    public void optIn() {
        Context applicationContext = reactContext != null ? reactContext.getApplicationContext() : null;
        if (applicationContext == null) {
            applicationContext = ContextHelper.getApplicationObject();
        }
        Glassbox.optIn(applicationContext);
    }

    /**
     * Keeps only string-typed entries in order; for example ["Home", 3, null, "Cart"] becomes
     * ["Home", "Cart"].
     */
    public List<String> convertArrayToStrList(ReadableArray readableArray) {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < readableArray.size(); i++) {
            if (readableArray.getType(i) == ReadableType.String) {
                strings.add(readableArray.getString(i));
            }
        }
        return strings;
    }

    /**
     * Null-tolerant wrapper that lets a null SDK result reach JavaScript as null.
     */
    private ReadableMap toReadableMap(Map<String, String> map) {
        if (map != null) {
            return ModuleHelpers.toReadableMap(map);
        }
        return null;
    }

    @ReactMethod
    public void isIntegrationTokensReady(String integrationType, Callback success, Callback error) {
        // Same type matching as integrationTokens, but success receives the SDK's readiness flag
        // instead of a token map.
        boolean isInvalidType = integrationType == null || integrationType.isEmpty();
        if (!isInvalidType) {
            switch (integrationType.toLowerCase()) {
                case "appsflyer":
                    success.invoke(Glassbox.isIntegrationTokensReady(0));
                    break;
                case "crashlytics":
                    success.invoke(Glassbox.isIntegrationTokensReady(1));
                    break;
                default:
                    isInvalidType = true;
            }
        }
        if (isInvalidType) {
            error.invoke("isIntegrationTokensReady must have a valid integration type parameter");
        }
    }

    @ReactMethod
    public void sessionId(Callback success, Callback error) {
        // Exactly one callback runs: success with the id, or error when the SDK has none.
        String sessionId = Glassbox.getSessionId();
        if (sessionId != null) {
            success.invoke(sessionId);
        } else {
            error.invoke("error retrieving session id");
        }
    }

    /**
     * Builds the version string from the three parts; for example 0, 72 and 4 give "0.72.4", and
     * unreadable parts give -1, as in "-1.-1.-1".
     */
    private Map<Integer, String> getExecutionParams() {
        Map<Integer, String> executionParams = new HashMap<>();
        int major = getReactVersion(REACT_VERSION_KEY_MAJOR);
        int minor = getReactVersion(REACT_VERSION_KEY_MINOR);
        int patch = getReactVersion(REACT_VERSION_KEY_PATCH);
        String version = String.format("%s.%s.%s", major, minor, patch);
        executionParams.put(EXECUTION_PARAM_KEY_VERSION, version);

        // The overlay class name is added only on the 0.x line from 0.71 up, so 0.70 and 1.0 both
        // skip it. The catch keeps a failure to load DebuggingOverlay from aborting start, leaving
        // only the version entry.
        try {
            if (major == 0 && minor >= 71) {
                String classFqn = DebuggingOverlay.class.getName();
                executionParams.put(EXECUTION_PARAM_KEY_OVERLAY, classFqn);
            }
        } catch (Throwable ignored) {
        }
        return executionParams;
    }

    /**
     * Reads one part from ReactNativeVersion.VERSION; a missing part, a non-Integer value or any
     * throwable yields -1.
     */
    private int getReactVersion(String element) {
        try {
            Object result = ReactNativeVersion.VERSION.get(element);
            return (result instanceof Integer) ? (int) result : -1;
        } catch (Throwable ignored) {
            return -1;
        }
    }

    /**
     * Together with the next two methods, forwards the begin, loaded and unload phases of a named
     * screen straight to the SDK.
     */
    @ReactMethod
    public void notifyScreenLoadBegin(String screenName) {
        Glassbox.onScreenLoadBegin(screenName);
    }

    @ReactMethod
    public void notifyScreenLoaded(String screenName) {
        Glassbox.onScreenLoaded(screenName);
    }

    @ReactMethod
    public void notifyScreenUnload(String screenName) {
        Glassbox.onScreenUnload(screenName);
    }

    @ReactMethod
    public void setClseUpdateListener() {
        // Each update is emitted as ClseUpdated with the shape {message: {clse: value}}; a null
        // value is sent as an empty string.
        Glassbox.setClseCallback(new Action<String, Void>() {
            @Override
            public Void apply(String clseValue) {
                WritableMap params = Arguments.createMap();
                WritableMap message = Arguments.createMap();
                message.putString("clse", clseValue != null ? clseValue : "");
                params.putMap(EVENT_MESSAGE, message);
                sendEvent(EVENT_CLSE_UPDATED, params);
                return null;
            }
        });
    }

    @Override
    public void onSessionInitialized() {
        WritableMap params = Arguments.createMap();
        // The message field carries the event name itself, as there is no payload.
        params.putString(EVENT_MESSAGE, EVENT_SESSION_INITIALIZED);
        sendEvent(EVENT_SESSION_INITIALIZED, params);
    }

    @Override
    public void onSessionStarted(Map<String, Object> configurations) {
        // The clse listener is registered again on every session start, before the started event
        // is sent.
        setClseUpdateListener();
        WritableMap params = Arguments.createMap();
        // The configuration map is sent as its toString text, not as structured data.
        params.putString(EVENT_MESSAGE, configurations.toString());
        sendEvent(EVENT_SESSION_STARTED_WITH_CONFIGURATION, params);
    }

    @Override
    public void onConfigurationUpdated(Map<String, Object> configurations) {
        WritableMap params = Arguments.createMap();
        params.putString(EVENT_MESSAGE, configurations.toString());
        sendEvent(EVENT_CONFIGURATION_UPDATED, params);
    }

    @Override
    public void onSessionStopped() {
        WritableMap params = Arguments.createMap();
        params.putString(EVENT_MESSAGE, "Session Stopped");
        sendEvent(EVENT_SESSION_STOPPED, params);
    }

    @Override
    public void onSessionFailed(Throwable throwable) {
        WritableMap params = Arguments.createMap();
        // toString gives the throwable's class name followed by its message, if any.
        params.putString(EVENT_MESSAGE, throwable.toString());
        sendEvent(EVENT_SESSION_FAILED_WITH_ERROR, params);
    }

    @Override
    public void onSessionWarning(String warning) {
        WritableMap params = Arguments.createMap();
        params.putString(EVENT_MESSAGE, warning);
        sendEvent(EVENT_SESSION_WARNING, params);
    }

    @Override
    public void onSessionExcluded(String reasonString, Map<String, Object> reason) {
        // The message is a two-element array of the reason text and the reason map converted with
        // Arguments.makeNativeMap, giving {message: ["text", {...}]}.
        WritableMap reasonMap = Arguments.createMap();
        WritableArray message = Arguments.createArray();
        message.pushString(reasonString);
        message.pushMap(Arguments.makeNativeMap(reason));

        reasonMap.putArray(EVENT_MESSAGE, message);
        sendEvent(EVENT_SESSION_EXCLUDED_WITH_REASON, reasonMap);
    }

    /**
     * Receives the resolved view; resolveViewAndExecute calls it only on the UI thread and only
     * with a non-null view.
     */
    interface OnViewResolved {
        void onViewResolved(View resolved);
    }
}
