/*
 * Supplies React Native with one native module, a StoryboardReactModule built on the given
 * context, and no view managers; PackageList lists this package among the app's packages.
 */
package com.evdevel;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Registers the Storyboard native module (autolinked through PackageList). It supplies no view
 * managers.
 */
public class StoryboardReactPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Arrays.asList gives a fixed-size list, and each call makes a new module bound to the
        // context React Native passes in.
        return Arrays.<NativeModule>asList(new StoryboardReactModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
