package com.jalmeren;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import jsruntime.JsRuntimeHost;
import jsruntime.JsSide;

/** MainActivity on screen, the given packages' modules in a React host, and the JavaScript side calling them. */
final class AppJs {
    final ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
    final JsRuntimeHost host;
    final JsSide js;

    AppJs(ReactPackage... packages) {
        Application application = ApplicationProvider.getApplicationContext();
        host = new JsRuntimeHost(application, new ReactNativeHost(application) {
            @Override
            public boolean getUseDeveloperSupport() {
                return false;
            }

            @Override
            protected List<ReactPackage> getPackages() {
                return Arrays.asList(packages);
            }
        });
        js = new JsSide(host);
        host.start();
        host.onHostResume(activity.get());
    }

    /** Calls Module.method with JSON arguments and returns the last reply JavaScript got. */
    String call(String moduleMethod, String jsonArguments) throws Exception {
        js.call(moduleMethod, jsonArguments);
        ShadowLooper.idleMainLooper();
        return last();
    }

    /** A new intent for MainActivity, which hands it to the React host as react-native-navigation does. */
    void newIntent(Intent intent) {
        activity.newIntent(intent);
        host.onNewIntent(intent);
    }

    String last() {
        return js.log.isEmpty() ? null : js.log.get(js.log.size() - 1);
    }
}
