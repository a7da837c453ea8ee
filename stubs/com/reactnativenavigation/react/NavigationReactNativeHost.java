// Stand-in for react-native-navigation's NavigationReactNativeHost: the library's host is a
// DefaultReactNativeHost built from the NavigationApplication; nothing more is called.
package com.reactnativenavigation.react;

import com.facebook.react.defaults.DefaultReactNativeHost;
import com.reactnativenavigation.NavigationApplication;

public abstract class NavigationReactNativeHost extends DefaultReactNativeHost {
    public NavigationReactNativeHost(NavigationApplication application) {
        super(application);
    }
}
