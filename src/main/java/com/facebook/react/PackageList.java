/*
 * Builds the list of React packages that the app hands to React Native: the core MainReactPackage
 * with the optional config, the orientation package and the Storyboard package. The shorter
 * constructors all end in the one that keeps the application and the config. The host-based
 * constructors take the application from the host.
 */
package com.facebook.react;

import android.app.Application;

import com.evdevel.StoryboardReactPackage;
import com.facebook.react.shell.MainPackageConfig;
import com.facebook.react.shell.MainReactPackage;

import org.wonday.orientation.OrientationPackage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The autolinked packages, as React Native's autolinking generates this class from the app's
 * native dependencies: the core package, react-native-orientation-locker and Storyboard.
 */
public class PackageList {
  private final Application application;
  private final MainPackageConfig mConfig;

  public PackageList(ReactNativeHost reactNativeHost) {
    // A missing config reaches MainReactPackage as null.
    this(reactNativeHost, null);
  }

  public PackageList(Application application) {
    this(application, null);
  }

  public PackageList(ReactNativeHost reactNativeHost, MainPackageConfig config) {
    this(reactNativeHost.getApplication(), config);
  }

  public PackageList(Application application, MainPackageConfig config) {
    this.application = application;
    mConfig = config;
  }

  public ArrayList<ReactPackage> getPackages() {
    // Each call makes fresh package instances. The ArrayList copy gives the caller a list it can
    // grow, which the fixed-size Arrays.asList result alone would not.
    return new ArrayList<>(Arrays.<ReactPackage>asList(
      new MainReactPackage(mConfig),
      new OrientationPackage(),
      new StoryboardReactPackage()
    ));
  }
}
