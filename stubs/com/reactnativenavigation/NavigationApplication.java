// Stand-in for react-native-navigation's NavigationApplication (npm ships only sources that need
// unserved libraries, and the real one loads native code at start). It keeps the members the app
// calls: an Application that is a ReactApplication.
package com.reactnativenavigation;

import android.app.Application;

import com.facebook.react.ReactApplication;

public abstract class NavigationApplication extends Application implements ReactApplication {
}
