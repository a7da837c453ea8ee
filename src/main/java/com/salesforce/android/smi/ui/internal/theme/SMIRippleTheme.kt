/*
 * Builds a Material 3 ripple configuration from one color and exposes a composable default that
 * takes the color from the current theme's branding tokens.
 */
package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** @suppress */
@Suppress("INVISIBLE_REFERENCE")
@Composable
fun createRippleTheme(color: Color): RippleConfiguration {
    val alpha = color.alpha
    // Every ripple state gets the color's own alpha, so a color with alpha 0.3 ripples at 0.3
    // whether pressed, hovered, focused or dragged.
    val rippleAlpha = RippleAlpha(alpha, alpha, alpha, alpha)
    return RippleConfiguration(
        color = color,
        rippleAlpha = rippleAlpha
    )
}

/**
 * Read only during composition, because the getter reads MaterialTheme.branding.
 */
val DefaultRippleTheme: RippleConfiguration
    @Suppress("INVISIBLE_REFERENCE")
    @Composable
    get() = createRippleTheme(MaterialTheme.branding.common.buttonFocusBackground)
