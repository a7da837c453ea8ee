/*
 * Shows an indeterminate Material 3 circular progress indicator drawn in the theme's branding icon
 * colors.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun LoadingSpinner(
    modifier: Modifier = Modifier,
    iconForeground: Color = MaterialTheme.branding.common.iconForeground,
    iconBackground: Color = MaterialTheme.branding.common.iconBackground,
) {
    // The foreground color draws the moving arc and the background color fills the track behind
    // it; when the caller passes neither, both come from MaterialTheme.branding.common.
    CircularProgressIndicator(
        modifier = modifier,
        color = iconForeground,
        trackColor = iconBackground,
    )
}
