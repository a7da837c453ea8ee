/*
 * Shows a full-size panel with Markdown text centered above a close button, or calls onDismiss at
 * once when there is no content. The message area takes the leftover height and the button sits
 * under it. The text uses the default fallback style, with the content color and centered
 * alignment applied through a composition local.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.fallbackmessage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.markdown.DefaultMarkdownRoot
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

@Composable
internal fun FallbackMessageDialog(
    modifier: Modifier = Modifier,
    content: String?,
    onDismiss: () -> Unit,
    colors: FallbackMessageColors = FallbackMessageDefaults.defaultColors(),
) {
    val components = LocalViewComponents.current
    if (content != null) {
        Column(
            modifier = modifier
                .background(colors.containerColor)
                .padding(SMIDimens.Padding.dp16)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Because of weight(1f), this box fills all the height the button leaves free. The
            // button stays at the bottom, and the message is centered in the space above it.
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                // The view components get the raw content plus a block that renders it with
                // DefaultMarkdownRoot. Whether that block runs is up to those components.
                components.MarkdownContent(content) {
                    // The centered, recolored style reaches only the Markdown composables inside
                    // this provider. It does not reach the button below.
                    CompositionLocalProvider(
                        LocalTextStyle provides FallbackMessageDefaults.defaultTextStyle().copy(
                            color = colors.contentColor,
                            textAlign = TextAlign.Center,
                        ),
                    ) {
                        DefaultMarkdownRoot(content = content)
                    }
                }
            }

            // Tapping the button calls onDismiss. It is given the plain default text style, not
            // the recolored and centered copy used for the message.
            ActionButton(
                text = stringResource(id = R.string.smi_fallback_message_close_button),
                colors = colors.leaveButtonColors,
                textStyle = FallbackMessageDefaults.defaultTextStyle(),
                onClick = onDismiss,
            )
        }
    } else {
        // Nothing to show, so the dialog is dismissed right away.
        onDismiss()
    }
}
