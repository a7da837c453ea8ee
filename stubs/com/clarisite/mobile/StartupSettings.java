// Stand-in for Glassbox's StartupSettings and its builder: the settings a session starts with.
package com.clarisite.mobile;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StartupSettings {
    final Map<String, Object> values;
    final Context applicationContext;

    private StartupSettings(Map<String, Object> values, Context applicationContext) {
        this.values = values;
        this.applicationContext = applicationContext;
    }

    public static final class StartupSettingsBuilder {
        private final Map<String, Object> values = new HashMap<>();
        private Context applicationContext;

        public static StartupSettingsBuilder aSettingsBuilder() {
            return new StartupSettingsBuilder();
        }

        private StartupSettingsBuilder with(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public StartupSettingsBuilder withReportUrl(String url) {
            return with("reportUrl", url);
        }

        public StartupSettingsBuilder withAppId(String appId) {
            return with("appId", appId);
        }

        public StartupSettingsBuilder withActivityCtx(Activity activity) {
            return with("activity", activity == null ? null : activity.getClass().getSimpleName());
        }

        public StartupSettingsBuilder withApplicationCtx(Context context) {
            applicationContext = context;
            return this;
        }

        public StartupSettingsBuilder withSDKType(String type) {
            return with("sdkType", type);
        }

        public StartupSettingsBuilder withExecutionParams(Map<Integer, String> params) {
            return with("executionParams", new HashMap<>(params));
        }

        public StartupSettingsBuilder withCuid(String cuid) {
            return with("cuid", cuid);
        }

        public StartupSettingsBuilder hybridMode() {
            return with("hybridMode", true);
        }

        public StartupSettingsBuilder setInternalConfigurationPolicy() {
            return with("internalConfigurationPolicy", true);
        }

        public StartupSettingsBuilder withScreensToExclude(List<String> screens) {
            return with("screensToExclude", new ArrayList<>(screens));
        }

        public StartupSettingsBuilder disableNativeScreenDetection() {
            return with("nativeScreenDetection", false);
        }

        public StartupSettingsBuilder withMonitorSessionRatio(int ratio) {
            return with("monitorSessionRatio", ratio);
        }

        public StartupSettings build() {
            return new StartupSettings(new HashMap<>(values), applicationContext);
        }
    }
}
