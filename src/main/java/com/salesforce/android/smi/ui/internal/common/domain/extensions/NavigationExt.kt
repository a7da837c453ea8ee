/*
 * Opens a URL in a Custom Tab when a provider package is found, otherwise through a plain
 * ACTION_VIEW intent. openCustomTab falls back to openDefault both when no provider exists and
 * when anything in the tab path throws. openDefault catches its own failures, so callers never see
 * an exception, only a null or Unit result.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import com.salesforce.android.smi.ui.R
import java.net.URL
import java.util.logging.Level
import java.util.logging.Logger

private val logger = Logger.getLogger("CustomTab")

/**
 * Helper extension method for launching custom chrome tabs.
 */
internal fun Context.openCustomTab(url: URL): Unit? =
    try {
        logger.log(Level.INFO, "Launching url in custom tab: ${url.toUri()}")

        // An empty package list lets CustomTabsClient choose among installed providers; null means
        // none was found.
        val customTabsPackageName = CustomTabsClient.getPackageName(this, emptyList())
        val customTabsIntent: CustomTabsIntent = CustomTabsIntent
            .Builder()
            .setShowTitle(true)
            .setUrlBarHidingEnabled(false)
            .setInstantAppsEnabled(true)
            .setStartAnimations(this, R.anim.smi_enter_anim, 0)
            .setExitAnimations(this, 0, R.anim.smi_exit_anim)
            .build()
        if (customTabsPackageName != null) {
            customTabsIntent.intent.setPackage(customTabsPackageName)
            customTabsIntent.launchUrl(this, url.toUri())
        } else {
            openDefault(url.toUri())
        }
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to launch customTab: ${e.message}")
        // The fallback also runs when a provider was found but launching it threw.
        openDefault(url.toUri())
    }

private fun Context.openDefault(uri: Uri): Unit? =
    try {
        logger.log(Level.INFO, "CustomTab not supported. Opening using default method")
        (this as? Activity)?.run {
            // Only an Activity context starts the view intent; any other Context does nothing and
            // the result is null.
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to launch default url activity: ${e.message}")
    }

private fun URL.toUri() = Uri.parse(this.toString())
