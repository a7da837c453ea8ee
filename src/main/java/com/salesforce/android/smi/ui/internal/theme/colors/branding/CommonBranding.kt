/*
 * Maps the base color tokens onto the colors shared across screens, such as buttons, cards, icons,
 * inputs and navigation. Each field copies one token directly, with no blending, so many fields
 * end up the same color.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.ui.graphics.Color

import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/** Colors shared by every screen: buttons, cards, icons, inputs and the navigation bar. */
data class CommonBranding(
    val buttonBackground: Color,
    val buttonDisabledBackground: Color,
    val buttonDisabledSelectedBackground: Color,
    val buttonDisabledSelectedText: Color,
    val buttonDisabledText: Color,
    val buttonFocusBackground: Color,
    val buttonText: Color,
    val cancelButtonActive: Color,
    val cancelButtonBgActive: Color,
    val cardBackground: Color,
    val cardHeadlineText: Color,
    val cardSubheaderText: Color,
    val ctaButtons: Color,
    val ctaButtonsText: Color,
    val iconBackground: Color,
    val iconBackgroundSecondary: Color,
    val iconDisabled: Color,
    val iconError: Color,
    val iconForeground: Color,
    val inputBackground: Color,
    val inputBorder: Color,
    val inputPlaceholder: Color,
    val inputText: Color,
    val navigationBackground: Color,
    val navigationIcon: Color,
    val navigationText: Color,
    val success: Color,
    val urlText: Color
) {
    /**
     * Changing a token moves every field mapped to it. Secondary feeds button text, the
     * call-to-action colors, icon backgrounds, success and link text. OnSurface feeds card
     * headlines, input text, disabled-selected button text and the navigation icon and text.
     * Surface backs both the normal and the disabled button, and highlight is used only for
     * iconError. To change a single field, edit this mapping, not the tokens.
     */
    constructor(colorTokens: SMIColorTokens) : this(
        buttonBackground = colorTokens.surface,
        buttonDisabledBackground = colorTokens.surface,
        buttonDisabledSelectedBackground = colorTokens.onSurfaceVariant,
        buttonDisabledSelectedText = colorTokens.onSurface,
        buttonDisabledText = colorTokens.onBackground,
        buttonFocusBackground = colorTokens.onBackgroundSemiTransparent,
        buttonText = colorTokens.secondary,
        cancelButtonActive = colorTokens.onSecondary,
        cancelButtonBgActive = colorTokens.onBackground,
        cardBackground = colorTokens.background,
        cardHeadlineText = colorTokens.onSurface,
        cardSubheaderText = colorTokens.onBackground,
        ctaButtons = colorTokens.secondary,
        ctaButtonsText = colorTokens.secondary,
        iconBackground = colorTokens.secondary,
        iconBackgroundSecondary = colorTokens.onBackground,
        iconDisabled = colorTokens.surfaceVariant,
        iconError = colorTokens.highlight,
        iconForeground = colorTokens.onSecondary,
        inputBackground = colorTokens.background,
        inputBorder = colorTokens.surfaceVariant,
        inputPlaceholder = colorTokens.onBackground,
        inputText = colorTokens.onSurface,
        navigationBackground = colorTokens.background,
        navigationIcon = colorTokens.onSurface,
        navigationText = colorTokens.onSurface,
        success = colorTokens.secondary,
        urlText = colorTokens.secondary
    )
}
