/*
 * Lets JavaScript open a URL in a Chrome Custom Tab through the module named InAppBrowserManager.
 * show parses a JSON options string into ChromeTabsData, then checks that there is a current
 * activity and a non-empty url. If both hold, it launches the tab and resolves the promise with
 * true; otherwise it rejects with an error code.
 */
package com.jalmeren.chrometabs;

import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalmeren.chrometabs.data.ChromeTabsData;

import java.lang.reflect.Type;

public class ChromeTabsModule extends ReactContextBaseJavaModule {

  /**
   * Null and the empty string count alike; a string of spaces counts as set.
   */
  private boolean isStringNullOrEmpty(String testString) {
    return testString == null || testString.isEmpty();
  }

  public ChromeTabsModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "InAppBrowserManager";
  }

  @ReactMethod()
  public void show(String options, Promise promise) {
    Type type = new TypeToken<ChromeTabsData>() {
    }.getType();
    // A null or empty options string gives null here, while malformed JSON makes Gson throw before
    // any check below runs.
    ChromeTabsData data = new Gson().fromJson(options, type);
    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

    // The activity is checked before the url, so show('{}') with no activity rejects with
    // ERROR_ACTIVITY_NOT_AVAILABLE, not the url error.
    if (getCurrentActivity() == null) {
      promise.reject("ERROR_ACTIVITY_NOT_AVAILABLE", "An activity is required to show a Chrome tab");
      return;
    }

    if (data != null && !isStringNullOrEmpty(data.url)) {
      // The promise resolves once launchUrl returns, which means the tab was asked to open, not
      // that the page loaded.
      builder.build().launchUrl(getCurrentActivity(), Uri.parse(data.url));
      promise.resolve(true);
    } else {
      // Reached for null data or for a missing or empty url, as with '{"url":""}'.
      promise.reject("ERROR_URL_NOT_DEFINED", "A url must be passed in to show a Chrome tab");
    }
  }
}
