/*
 * Hosts the app's navigation activity: passes configuration changes to Expo modules and to
 * broadcast listeners, keeps the newest intent, and shows a country-specific splash logo.
 */
package com.jalmeren

import android.content.Intent
import android.content.res.Configuration
import android.widget.ImageView

import com.reactnativenavigation.NavigationActivity

import expo.modules.ApplicationLifecycleDispatcher

class MainActivity : NavigationActivity() {
  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    ApplicationLifecycleDispatcher.onConfigurationChanged(application, newConfig);

    // Listeners registered for the action "onConfigurationChanged" receive the new Configuration
    // under the extra "newConfig".
    val intent = Intent("onConfigurationChanged");
    intent.putExtra("newConfig", newConfig)
    this.sendBroadcast(intent)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Without this, getIntent() would keep returning the intent that first launched the activity.
    setIntent(intent)
  }

  override fun addDefaultSplashLayout() {
    setContentView(R.layout.splashscreen)

    val country = "uk"
    val logoName = "logo_${country}"
    // The drawable is looked up by name at runtime, here logo_uk; getIdentifier returns 0 if no
    // such drawable exists.
    val logoId = resources.getIdentifier(logoName, "drawable", packageName)
    findViewById<ImageView>(R.id.logo).apply {
      setImageResource(logoId)
    }

    overridePendingTransition(
      android.R.anim.fade_in,
      android.R.anim.fade_out
    )
  }
}
