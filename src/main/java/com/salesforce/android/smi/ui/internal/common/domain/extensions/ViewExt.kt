/*
 * Hides the system bars and sets window dimming for the Compose dialog that hosts a view. It finds
 * that dialog's window through the view's direct parent.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.view.View

import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Returns null and changes nothing when the parent is not a dialog window provider or has no
 * window.
 */
private fun View.toggleSystemUI(
  isVisible: Boolean,
  dimAmount: Float,
): WindowInsetsControllerCompat? = dialogWindowProvider?.window?.let { window ->
  window.setDimAmount(dimAmount)
  val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)

  if (isVisible) {
    windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
    windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
  } else {
    windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
    windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
  }
  // When the bars are hidden, a swipe from an edge shows them briefly; the default behavior
  // applies when they are visible.
  windowInsetsController.systemBarsBehavior = if (isVisible) {
    WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
  } else {
    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
  }

  windowInsetsController
}

internal val View.dialogWindowProvider: DialogWindowProvider?
  get() = this.parent as? DialogWindowProvider

internal fun View.hideSystemUI(dimAmount: Float = 1f) = toggleSystemUI(isVisible = false, dimAmount)
