/*
 * Maps base tokens onto the transcript viewer, its progress indicator and the leave and cancel
 * buttons of its dialog.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.ui.graphics.Color

import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/** Colors of the transcript viewer and its leave dialog. */
data class TranscriptBranding(
    val background: Color,
    val text: Color,
    val progressIndicator: Color,
    val progressIndicatorBackground: Color,
    val buttonLeave: Color,
    val buttonLeaveText: Color,
    val buttonLeaveBorder: Color,
    val buttonCancel: Color,
    val buttonCancelText: Color,
    val buttonCancelBorder: Color
) {
    /**
     * Leave is filled with secondary, with onSecondary text and a matching border. Cancel uses a
     * surface fill with onSurface text and border. The progress track takes onSurfaceVariant under
     * a secondary indicator.
     */
    constructor(colorTokens: SMIColorTokens) : this(
        background = colorTokens.background,
        text = colorTokens.onSurface,
        progressIndicator = colorTokens.secondary,
        progressIndicatorBackground = colorTokens.onSurfaceVariant,
        buttonLeave = colorTokens.secondary,
        buttonLeaveText = colorTokens.onSecondary,
        buttonLeaveBorder = colorTokens.secondary,
        buttonCancel = colorTokens.surface,
        buttonCancelText = colorTokens.onSurface,
        buttonCancelBorder = colorTokens.onSurface
    )
}
