/*
 * Defines the base palette as fourteen named colors, with one preset for light and one for dark,
 * and maps it onto a Material 3 color scheme. Branding groups read these fields directly, while
 * Material components see only the subset passed to toColorScheme.
 */
package com.salesforce.android.smi.ui.internal.theme.colors

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** The semantic colors that every branding group is built from. */
data class SMIColorTokens(
    val primary: Color,
    val onPrimary: Color,
    val secondary: Color,
    val onSecondary: Color,
    val background: Color,
    val onBackground: Color,
    val onBackgroundSemiTransparent: Color,
    val surface: Color,
    val onSurface: Color,
    val surfaceVariant: Color,
    val onSurfaceVariant: Color,
    val highlight: Color,
    val secondaryHighlight: Color,
    val surfaceHighlight: Color,
) {
    /**
     * Material's primary and onPrimary take this set's secondary and onSecondary, so Material
     * components are tinted by secondary and the primary token never reaches them. The builder is
     * lightColorScheme for either set, so roles not passed here, such as error and tertiary, keep
     * that builder's defaults.
     */
    fun toColorScheme(): ColorScheme = lightColorScheme(
        primary = secondary,
        onPrimary = onSecondary,
        secondary = secondary,
        onSecondary = onSecondary,
        background = background,
        onBackground = onBackground,
        surface = surface,
        onSurface = onSurface,
        surfaceVariant = surfaceVariant,
        onSurfaceVariant = onSurfaceVariant
    )

    /**
     * Only highlight is the same in both presets; every other token differs between light and
     * dark.
     */
    companion object {
        val light = SMIColorTokens(
            primary = Color(0xFFFFFFFF),
            onPrimary = Color(0xFF181818),
            secondary = Color(0xFF0B5CAB),
            onSecondary = Color(0xFFFFFFFF),
            background = Color(0xFFFFFFFF),
            onBackground = Color(0xFF5C5C5C),
            onBackgroundSemiTransparent = Color(0x145C5C5C),
            surface = Color(0xFFF3F3F3),
            onSurface = Color(0xFF181818),
            surfaceVariant = Color(0xFFC9C9C9),
            onSurfaceVariant = Color(0xFFE5E5E5),
            highlight = Color(0xFFF5A623),
            secondaryHighlight = Color(0xFF032D60),
            surfaceHighlight = Color(0xFF5C5C5C)
        )
        val dark = SMIColorTokens(
            primary = Color(0xFF181818),
            onPrimary = Color(0xFFF3F3F3),
            secondary = Color(0xFF78B0FD),
            onSecondary = Color(0xFF0A2342),
            background = Color(0xFF181818),
            onBackground = Color(0xFFAEAEAE),
            onBackgroundSemiTransparent = Color(0x29AEAEAE),
            surface = Color(0xFF2B2B2B),
            onSurface = Color(0xFFF3F3F3),
            surfaceVariant = Color(0xFF5C5C5C),
            onSurfaceVariant = Color(0xFF3E3E3E),
            highlight = Color(0xFFF5A623),
            secondaryHighlight = Color(0xFFD8E6FE),
            surfaceHighlight = Color(0xFFC9C9C9)
        )
    }
}
