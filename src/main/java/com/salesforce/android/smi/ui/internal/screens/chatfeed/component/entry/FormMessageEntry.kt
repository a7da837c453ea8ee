/*
 * Renders a form entry as a local message bubble, with an icon column before the title text. The
 * enabled flag changes only the icon's background and foreground colors, which come from branding.
 * The title always appears the same way.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
fun FormMessageEntry(
    entryId: String,
    title: String,
    enabled: Boolean,
) {
    val iconBackgroundColor = if (enabled) {
        MaterialTheme.branding.common.iconBackground
    } else {
        MaterialTheme.branding.common.iconDisabled
    }
    // When disabled, the foreground color comes from the form branding group, while the disabled
    // background comes from the common group.
    val iconForegroundColor = if (enabled) {
        MaterialTheme.branding.common.iconForeground
    } else {
        MaterialTheme.branding.form.formCellIconDisabled
    }
    MessageBubble(
        isLocal = true,
        entryId = entryId,
        leadingContent = {
            Box(
                Modifier
                    .background(iconBackgroundColor)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                // contentDescription is null, so accessibility services treat the icon as
                // decorative. The tint is passed through tintable together with the same painter
                // that is drawn.
                Icon(
                    painter = MaterialTheme.icons.form,
                    contentDescription = null,
                    modifier = Modifier.padding(SMIDimens.Padding.dp12),
                    tint = iconForegroundColor.tintable(MaterialTheme.icons.form),
                )
            }
        },
    ) {
        // The title is the bubble's main content, styled as bodyMedium whether or not the entry is
        // enabled.
        Text(
            title,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
