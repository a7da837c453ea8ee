/*
 * Gives React Native JavaScript a set of constants under the module name BuildConfig. These are
 * fixed values for debug, environment, market and version, plus the parsed config.json asset under
 * CONFIG. getConstants builds a new map on each call, logs it and returns it.
 */
package com.jalmeren.buildconfig;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class BuildConfigModule extends ReactContextBaseJavaModule {
  public static final String TAG = BuildConfigModule.class.getSimpleName();


  public BuildConfigModule(ReactApplicationContext context) {
    super(context);
  }

  @Override
  public String getName() {
    return "BuildConfig";
  }

  @Override
  public Map<String, Object> getConstants() {
    final Map<String, Object> constants = new HashMap<>();
    constants.put("DEBUG", Boolean.FALSE);
    constants.put("ENVIRONMENT", "prd");
    constants.put("MARKET", "uk");
    constants.put("BUILD_VERSION", "1.86.0");

    try {
      InputStream is = getReactApplicationContext().getAssets().open("config.json");
      // The buffer is sized from available() and filled by one read call, and the bytes are taken
      // as one JSON document.
      int size = is.available();
      byte[] buffer = new byte[size];
      is.read(buffer);
      is.close();

      // new String uses the platform default charset. With Object.class, Gson turns JSON objects
      // into maps, arrays into lists and numbers into doubles.
      constants.put("CONFIG", new Gson().fromJson(new String(buffer), Object.class));
    } catch (IOException e) {
      // If the asset is missing or can't be read, CONFIG is left out and the four fixed constants
      // are still returned.
      e.printStackTrace();
    }

    // Logs every constant at debug level on each call, including the whole CONFIG tree.
    Log.d(TAG, constants.toString());

    return constants;
  }
}
