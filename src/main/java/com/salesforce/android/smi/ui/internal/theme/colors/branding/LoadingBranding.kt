/*
 * Maps base tokens onto the placeholder shapes shown while content loads.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.ui.graphics.Color

import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/** Colors of the loading placeholders. */
data class LoadingBranding(
    val background: Color,
    val sentBubbleBackground: Color,
    val receivedBubbleBackground: Color,
    val textPlaceholder: Color,
    val inputTextPlaceholder: Color
) {
    /**
     * The sent and received bubbles and the input placeholder all take onSurfaceVariant, so they
     * share one color; only the text placeholder uses surfaceVariant.
     */
    constructor(colorTokens: SMIColorTokens) : this(
        background = colorTokens.background,
        sentBubbleBackground = colorTokens.onSurfaceVariant,
        receivedBubbleBackground = colorTokens.onSurfaceVariant,
        textPlaceholder = colorTokens.surfaceVariant,
        inputTextPlaceholder = colorTokens.onSurfaceVariant
    )
}
