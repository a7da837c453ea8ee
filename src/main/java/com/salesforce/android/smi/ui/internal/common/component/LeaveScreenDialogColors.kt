/*
 * Groups the colors of a leave-screen dialog: its background, its content, and the fill, text and
 * border of both the leave and cancel buttons.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.ui.graphics.Color

internal data class LeaveScreenDialogColors(
    val background: Color = Color.Unspecified,
    val content: Color = Color.Unspecified,
    val leaveButton: Color = Color.Unspecified,
    val leaveButtonText: Color = Color.Unspecified,
    val leaveButtonBorder: Color = Color.Unspecified,
    val cancelButton: Color = Color.Unspecified,
    val cancelButtonText: Color = Color.Unspecified,
    val cancelButtonBorder: Color = Color.Unspecified,
)
