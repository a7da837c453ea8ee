/*
 * Holds the four colors of a fallback message view, built either from shared color tokens or,
 * inside composition, from the app's color resources.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

data class FallbackBranding constructor(
    val background: Color,
    val confirmationText: Color,
    val confirmationButton: Color,
    val confirmationButtonText: Color
) {
    /**
     * The button and its label take the paired secondary and onSecondary tokens, while
     * confirmation text reads onSurface.
     */
    constructor(colorTokens: SMIColorTokens) : this(
        background = colorTokens.background,
        confirmationText = colorTokens.onSurface,
        confirmationButton = colorTokens.secondary,
        confirmationButtonText = colorTokens.onSecondary
    )

    companion object {
        @Composable
        fun defaultFallbackBranding(): FallbackBranding {
            // Arguments are passed by name, so reordering the constructor parameters cannot swap
            // colors here, unlike the positional call in the carousel factory.
            return FallbackBranding(
                background = colorResource(id = R.color.smi_fallback_message_background),
                confirmationText = colorResource(id = R.color.smi_fallback_message_confirmation_text),
                confirmationButton = colorResource(id = R.color.smi_fallback_message_confirmation_button),
                confirmationButtonText = colorResource(id = R.color.smi_fallback_message_confirmation_button_text)
            )
        }
    }
}
