/*
 * Shows a picker dialog from JavaScript through DataPickerManager and reports the result through a
 * Callback. show parses the JSON options into PickerOptionsData, builds a DataPickerDialog with a
 * listener, and shows it on the current FragmentActivity. Confirm, cancel and errors all go
 * through sendEvent or sendError, which clear _showing, dismiss the dialog and invoke the stored
 * callback. _dialog, _callback and _showing are shared by show, hide and the listener, so each
 * show replaces the callback stored before.
 */
package com.jalmeren.datapicker;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalmeren.datapicker.data.PickerOptionsData;
import com.jalmeren.datapicker.ui.DataPickerDialog;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

public class DataPickerModule extends ReactContextBaseJavaModule {
  public static final String TAG = DataPickerModule.class.getSimpleName();
  protected static final String NAME = "DataPickerManager";
  protected static final String EVENT_NAME = "DataPickerEvent";

  public static final String EVENT_CANCEL = "cancel";
  public static final String EVENT_CONFIRM = "confirm";
  public static final String EVENT_SELECT = "select";
  public static final String ERROR = "error";

  /**
   * The most recently built dialog; it stays set after dismissal until the next show replaces it.
   */
  private DataPickerDialog _dialog;
  /**
   * Callback from the latest show. A React Native callback can be invoked only once, so each
   * result needs the callback of a fresh show.
   */
  private Callback _callback;
  /**
   * True from a show that opens a dialog until confirm, cancel, an error or hide clears it.
   */
  private boolean _showing = false;

  public DataPickerModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public Map<String, Object> getConstants() {
    return Collections.emptyMap();
  }

  @ReactMethod
  public void show(String options, Callback callback) {
    // The callback is stored first because sendError invokes _callback; otherwise the error would
    // go to an earlier call's callback.
    if (getCurrentActivity() == null) {
      _callback = callback;
      this.sendError("can't find current Activity");
      return;
    }

    if (!_showing) {
      _showing = true;
      Type type = new TypeToken<PickerOptionsData>() {
      }.getType();
      // Malformed JSON makes Gson throw here, after _showing is already true.
      PickerOptionsData data = new Gson().fromJson(options, type);
      _callback = callback;
      // A null or empty options string parses to null, which the dialog can't show.
      if (data == null) {
        this.sendError("can't read picker options");
        return;
      }
      _dialog = new DataPickerDialog.Builder()
          .setOptions(data)
          .setListener(new DataPickerDialog.DateSelectorResponseListener() {
            @Override public void onConfirm() {
              // Reads the selected values before sendEvent dismisses the dialog, and sendEvent
              // then adds type "confirm" to that same map.
              sendEvent(EVENT_CONFIRM, _dialog.getSelectedValues());
            }
            // Cancel sends a new map holding only type "cancel".
            @Override public void onCancel() { sendEvent(EVENT_CANCEL, null); }
            @Override public void onSelect() { }
          })
          .build();
      // Requires the current activity to be a FragmentActivity; any other Activity type fails the
      // cast.
      _dialog.show(((FragmentActivity) getCurrentActivity()).getSupportFragmentManager(), DataPickerDialog.TAG);
    } else {
      // A show while a dialog is up opens nothing and doesn't invoke the new callback. It only
      // clears the flag, so the next show opens a dialog.
      _showing = false;
    }
  }

  /**
   * Dismisses without invoking the callback; the next show opens a dialog again.
   */
  @ReactMethod
  public void hide() {
    // Cleared even when no dialog exists, so a later show always builds a new one.
    _showing = false;
    if (_dialog != null) {
      _dialog.dismiss();
    }
  }

  /**
   * Clears _showing before dismissing, so a show after this event opens a new dialog. A null
   * params becomes an empty map, and type is written into whichever map is used.
   */
  private void sendEvent(String type, WritableMap params) {
    _showing = false;

    if (params == null) {
      params = Arguments.createMap();
    }

    params.putString("type", type);
    _dialog.dismiss();
    _callback.invoke(params);
  }

  /**
   * The result has an error key and no type, for example {error: "can't read picker options"}. It
   * dismisses only if a dialog was built, since errors can come before any show succeeded.
   */
  private void sendError(String message) {
    _showing = false;
    WritableMap params = Arguments.createMap();
    params.putString("error", message);

    if (_dialog != null) {
      _dialog.dismiss();
    }
    _callback.invoke(params);
  }
}
