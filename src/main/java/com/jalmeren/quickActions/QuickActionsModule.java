/*
 * Publishes app launcher shortcuts from JavaScript and reports which one opened the app.
 * setupQuickActions turns each JavaScript item into a dynamic shortcut whose intent targets
 * MainActivity with a fixed action and the item's icon name as an extra. When such an intent
 * arrives, either as the launch intent read by getInitialQuickAction or as a new intent caught by
 * the listener registered in the constructor, JavaScript receives that icon name.
 */
package com.jalmeren.quickActions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.jalmeren.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class QuickActionsModule extends ReactContextBaseJavaModule {

  QuickActionsModule(ReactApplicationContext reactContext) {
    super(reactContext);
    // Registered once per module instance; only onNewIntent acts, emitting quickActionPress for
    // intents that carry the shortcut action and a non-null extra.
    reactContext.addActivityEventListener(new ActivityEventListener() {
      @Override
      public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

      }

      @Override
      public void onNewIntent(Intent intent) {
        if (intent.getAction() != null && intent.getAction().equals(shortcut) && intent.getStringExtra(action) != null ) {
          getReactApplicationContext()
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
            .emit("quickActionPress", intent.getStringExtra(action));
        }
      }
    });
  }

  /**
   * Shared by the intents built in setupQuickActions and the checks that read them back, so both
   * values must stay in step.
   */
  private String shortcut = "short-cut";
  private String action = "action";

  @Override
  public String getName() {
    return "QuickActions";
  }

  @ReactMethod
  public void setupQuickActions(ReadableArray shortcutItems){
    ReactApplicationContext reactContext = getReactApplicationContext();

    List<ShortcutInfo> shortcuts = new ArrayList<>();

    for(int i = 0; i < shortcutItems.size(); i++){
      // Each item must be a map with "title" and "icon"; the title serves as both the long and
      // short label.
      ReadableMap shortcut = shortcutItems.getMap(i);

      // Ids are "id0", "id1" and so on by position, so a later call with items in the same
      // positions reuses the same ids.
      ShortcutInfo.Builder builder = new ShortcutInfo.Builder(reactContext,("id"+i))
        .setLongLabel(shortcut.getString("title"))
        .setShortLabel(shortcut.getString("title"))
        .setIcon(Icon.createWithResource(reactContext,
          reactContext.getResources().getIdentifier(shortcut.getString("icon")
            ,"drawable",
            reactContext.getPackageName())))
        .setRank(shortcutItems.size() -1 -i);

      Intent shortcutIntent = new Intent(reactContext, MainActivity.class);
      shortcutIntent.setAction(this.shortcut);
      // The icon name, not the title, is the value JavaScript later receives for this shortcut.
      shortcutIntent.putExtra(action, shortcut.getString("icon"));
      builder.setIntent(shortcutIntent);
     shortcuts.add(builder.build());
    }

    ShortcutManager shortcutManager = reactContext.getSystemService(ShortcutManager.class);
    // Adds to the existing dynamic shortcuts without clearing them first; clearQuickActions does
    // that.
    shortcutManager.addDynamicShortcuts(shortcuts);

  }

  @ReactMethod
  public void getInitialQuickAction(Promise promise) {
    // Resolves with null when there is no current activity or the launch intent did not come from
    // a shortcut; it never rejects.
    Activity activity = getCurrentActivity();
    if (activity != null) {
      Intent intent = activity.getIntent();
      if (intent.getAction() != null && intent.getAction().equals(shortcut) && intent.getStringExtra(action) != null ) {
        String shortcutAction = intent.getStringExtra(action);
        promise.resolve(shortcutAction);
        return;

      }
    }
    promise.resolve(null);
  }

  @ReactMethod
  public void clearQuickActions(){
    ShortcutManager shortcutManager = getReactApplicationContext().getSystemService(ShortcutManager.class);
    // Removes only dynamic shortcuts, including those added by setupQuickActions.
    shortcutManager.removeAllDynamicShortcuts();
  }



}
