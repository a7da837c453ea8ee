package com.jalmeren;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.react.ReactApplication;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import jsruntime.JsRuntimeHost;
import jsruntime.JsSide;

/** The app started as Android starts it: MainApplication, MainActivity, its React host, and the JavaScript side calling its modules. */
final class AppJs {
    final ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
    final JsRuntimeHost host = (JsRuntimeHost) ((ReactApplication) ApplicationProvider.getApplicationContext()).getReactHost();
    final JsSide js = new JsSide(host);

    AppJs() {
        host.start();
    }

    /** Calls Module.method with JSON arguments and returns the last reply JavaScript got. */
    String call(String moduleMethod, String jsonArguments) throws Exception {
        js.call(moduleMethod, jsonArguments);
        ShadowLooper.idleMainLooper();
        return last();
    }

    void newIntent(Intent intent) {
        activity.newIntent(intent);
    }

    String last() {
        return js.log.isEmpty() ? null : js.log.get(js.log.size() - 1);
    }
}
