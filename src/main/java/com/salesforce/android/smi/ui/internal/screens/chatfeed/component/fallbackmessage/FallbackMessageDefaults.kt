/*
 * Supplies the default colors and text style for a fallback message from the current
 * MaterialTheme's branding and typography. Both functions read the theme, so they must be called
 * from composable code.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.fallbackmessage

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.salesforce.android.smi.ui.internal.theme.branding

internal object FallbackMessageDefaults {

    /**
     * Only the enabled leave button gets branded colors, and both disabled colors are left
     * Unspecified.
     */
    @Composable
    fun defaultColors(): FallbackMessageColors = FallbackMessageColors(
        containerColor = MaterialTheme.branding.fallback.background,
        contentColor = MaterialTheme.branding.fallback.confirmationText,
        leaveButtonColors = ButtonColors(
            containerColor = MaterialTheme.branding.fallback.confirmationButton,
            contentColor = MaterialTheme.branding.fallback.confirmationButtonText,
            disabledContainerColor = Color.Unspecified,
            disabledContentColor = Color.Unspecified,
        ),
    )

    /**
     * Returns the theme's titleMedium style unchanged.
     */
    @Composable
    fun defaultTextStyle(): TextStyle = MaterialTheme.typography.titleMedium
}
