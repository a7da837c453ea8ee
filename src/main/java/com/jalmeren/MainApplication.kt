/*
 * Sets up the process-wide React Native host: a navigation-aware host wrapped for Expo modules,
 * which loads the JS entry module "index" with autolinked plus locally registered native packages,
 * and a ReactHost built from that wrapped host. On creation it registers orientation tracking for
 * every activity and notifies Expo modules. Multidex is installed as soon as the base context is
 * attached.
 */
package com.jalmeren

import android.content.Context

import androidx.multidex.MultiDex

import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.reactnativenavigation.NavigationApplication
import com.reactnativenavigation.react.NavigationReactNativeHost
import com.jalmeren.buildconfig.BuildConfigPackage
import com.jalmeren.chrometabs.ChromeTabsPackage
import com.jalmeren.datapicker.DataPickerPackage
import com.jalmeren.imageeditor.ImageEditorPackage
import com.jalmeren.livechat.LiveChatPackage
import com.jalmeren.onboardingtour.OnboardingTourTabFramesPackage
import com.jalmeren.quickActions.QuickActionsPackage
import com.jalmeren.storereview.StoreReviewPackage

import expo.modules.ApplicationLifecycleDispatcher
import expo.modules.ReactNativeHostWrapper

import org.wonday.orientation.OrientationActivityLifecycle

class MainApplication : NavigationApplication(), ReactApplication {

  override val reactNativeHost: ReactNativeHost = ReactNativeHostWrapper(
        this,
        object : NavigationReactNativeHost(this) {
          // Developer support is disabled for every build type.
          override fun getUseDeveloperSupport(): Boolean {
            return false
          }

          override fun getPackages(): MutableList<ReactPackage> {
            // Autolinked packages come first, and the local packages below are appended after them
            // in this order.
            val packages = PackageList(this).packages.toMutableList()
            packages.add(ImageEditorPackage());
            packages.add(BuildConfigPackage())
            packages.add(DataPickerPackage())
            packages.add(StoreReviewPackage())
            packages.add(ChromeTabsPackage())
            packages.add(LiveChatPackage())
            packages.add(QuickActionsPackage())
            packages.add(OnboardingTourTabFramesPackage())

            // Packages that cannot be autolinked are added manually here
            return packages;
          }

          override fun getJSMainModuleName(): String {
            return "index"
          }

          // New architecture and Hermes are switched on here for this host.
          override val isNewArchEnabled: Boolean = true
          override val isHermesEnabled: Boolean = true
        })

  /**
   * createReactHost is called again each time this property is read.
   */
  override val reactHost: ReactHost
    get() = ReactNativeHostWrapper.createReactHost(applicationContext, reactNativeHost)

  override fun onCreate() {
    super.onCreate()
    // Registered in onCreate, before any activity starts, so orientation tracking sees every
    // activity's lifecycle.
    registerActivityLifecycleCallbacks(OrientationActivityLifecycle.getInstance());
    ApplicationLifecycleDispatcher.onApplicationCreate(this);
  }

  override fun attachBaseContext(base: Context) {
    super.attachBaseContext(base)
    // Running this before onCreate lets classes in secondary dex files load during app
    // initialisation.
    MultiDex.install(this);
  }
}
