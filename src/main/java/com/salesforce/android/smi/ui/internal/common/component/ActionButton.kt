/*
 * Draws a Material3 button whose content is either a small spinner or the label. Passing colors
 * overrides the backgroundColor and contentColor pair, since the default colors value is built
 * from them.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import com.salesforce.android.smi.ui.internal.theme.SMIDimens

/**
 * A filled button with a text label. The colors come either as [colors] or as a background and
 * content color pair; while [isLoading] it shows a spinner and takes no clicks.
 */
@Composable
fun ActionButton(
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary,
    colors: ButtonColors = ButtonDefaults.buttonColors(containerColor = backgroundColor, contentColor = contentColor),
    textStyle: TextStyle = LocalTextStyle.current,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    onClick: () -> Unit,
) {
    // isLoading disables the button as well as enabled does, so a click can't repeat while an
    // action is still running.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !isLoading,
        colors = colors,
        contentPadding = contentPadding,
    ) {
        if (isLoading) {
            // The spinner uses the button's content color so it matches the label it replaces.
            CircularProgressIndicator(
                modifier = Modifier.size(SMIDimens.Icon.dp20),
                color = colors.contentColor,
                strokeWidth = SMIDimens.Stroke.dp1,
            )
        } else {
            // The label is only drawn when not loading, so the button's width can change while the
            // spinner shows.
            Text(text = text, style = textStyle)
        }
    }
}
