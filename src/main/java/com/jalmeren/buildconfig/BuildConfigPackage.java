/*
 * Registers BuildConfigModule with React Native. Each call to createNativeModules builds one new
 * module bound to the given context, and the package adds no view managers.
 */
package com.jalmeren.buildconfig;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BuildConfigPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A fixed-size list holding exactly one module.
        return Arrays.<NativeModule>asList(new BuildConfigModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Empty because the module supplies only constants, not native views.
        return Collections.emptyList();
    }
}
