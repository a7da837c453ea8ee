/*
 * Registers ChromeTabsModule with React Native. Each createNativeModules call returns a new
 * single-module list for the given context, and there are no view managers.
 */
package com.jalmeren.chrometabs;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ChromeTabsPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // One new module for each call, bound to the context passed in.
        return Arrays.<NativeModule>asList(new ChromeTabsModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // No native views, so the list of view managers is empty.
        return Collections.emptyList();
    }
}
