/*
 * Renders a chat feed entry that cannot be shown normally as a message bubble, with an error icon
 * beside a fixed localized notice. The isLocal flag is passed on to MessageBubble and also picks
 * the sent or received text color, so the notice matches the side it appears on.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun UnknownEntry(isLocal: Boolean) {
    // Read once and used both as the visible text and as the icon's content description, so screen
    // readers announce the same notice.
    val errorMessageDisplay = stringResource(id = R.string.smi_unknown_entry_message)

    // Every unknown entry passes this same constant entryId, whatever entry it stands in for.
    MessageBubble(
        isLocal = isLocal,
        entryId = "UNKNOWN_ENTRY",
        leadingContent = {
            Box(
                modifier = Modifier
                    .background(MaterialTheme.branding.chatFeed.unknownEntryErrorIconBackground)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                // The icon is centered in a box that fills the bubble's height on the branded
                // error background, with 12 dp of padding around it.
                Icon(
                    painter = MaterialTheme.icons.error,
                    contentDescription = errorMessageDisplay,
                    modifier = Modifier.padding(SMIDimens.Padding.dp12),
                    tint = MaterialTheme.branding.common.iconError.tintable(MaterialTheme.icons.error),
                )
            }
        },
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The text color follows isLocal: true uses the sent-bubble text color and false
                // uses the received-bubble one.
                Text(
                    text = errorMessageDisplay,
                    color = if (isLocal) {
                        MaterialTheme.branding.chatFeed.sentBubbleText
                    } else {
                        MaterialTheme.branding.chatFeed.receivedBubbleText
                    },
                )
            }
        },
    )
}
