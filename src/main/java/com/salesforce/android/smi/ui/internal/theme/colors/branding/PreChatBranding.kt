/*
 * Maps base tokens onto the pre-chat form's colors.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.ui.graphics.Color

import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/** Colors of the pre-chat form. */
data class PreChatBranding(
    val prechatBackground: Color,
    val prechatText: Color,
    val prechatTextActive: Color,
    val prechatBorder: Color,
    val prechatInputBackground: Color,
    val prechatError: Color,
    val prechatDisabled: Color,
    val prechatButton: Color,
    val prechatButtonText: Color
) {
    /**
     * FormDropdownMenu reads six of these fields. It uses prechatText for text and prechatDisabled
     * when disabled. It uses prechatTextActive for the focused border, prechatBorder for the
     * border at rest and prechatError for the error border. prechatInputBackground fills the
     * field.
     */
    constructor(colorTokens: SMIColorTokens) : this(
        prechatBackground = colorTokens.background,
        prechatText = colorTokens.onSurface,
        prechatTextActive = colorTokens.secondary,
        prechatBorder = colorTokens.surfaceVariant,
        prechatInputBackground = colorTokens.background,
        prechatError = colorTokens.highlight,
        prechatDisabled = colorTokens.onBackground,
        prechatButton = colorTokens.secondary,
        prechatButtonText = colorTokens.onSecondary
    )
}
