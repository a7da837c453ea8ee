/*
 * Renders a rich-link chat message as a bubble with an optional image preview above an info bar.
 * The info bar holds the link title, the URI's authority and a trailing chevron. RichLinkEntry
 * picks a width modifier based on whether a file is present. It wraps the content in a
 * MessageBubble with no padding and passes that modifier to InfoBar, which applies it to both text
 * lines.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AttachmentRendering
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.defaultInboundColors
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons
import java.io.File

/**
 * Default renderer for a RichLink data source.
 * Renders a chat bubble with a title and optional image.
 */
@Composable
public fun RichLinkEntry(
    isInbound: Boolean,
    entryId: String,
    title: String,
    uri: Uri?,
    file: File? = null,
) {
    // With an image, the texts fill the bubble width to match the full-width preview. Without one,
    // each text gets a SMIDimens.Size.dp128 minimum width instead.
    val modifier = if (file != null) {
        Modifier.fillMaxWidth()
    } else {
        Modifier.widthIn(min = SMIDimens.Size.dp128)
    }

    // The bubble uses defaultInboundColors whatever the direction, and zero content padding lets
    // the preview reach the bubble edges.
    MessageBubble(
        isLocal = !isInbound,
        entryId = entryId,
        colors = defaultInboundColors(),
        contentPadding = PaddingValues(SMIDimens.zero),
        useIntrinsicSize = false,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (file != null) {
                // The preview fills the width while its height is clamped between the dp64 and
                // dp256 sizes.
                AttachmentRendering(
                    modifier = Modifier
                        .fillMaxWidth()
                        .sizeIn(
                            minHeight = SMIDimens.Size.dp64,
                            maxHeight = SMIDimens.Size.dp256,
                        ),
                    data = file,
                    contentDescription = stringResource(id = R.string.smi_image_accessibility),
                )
            }
            // The modifier chosen above goes only to the text lines, not to InfoBar's Box.
            InfoBar(modifier, title, uri)
        }
    }
}

@Composable
private fun InfoBar(modifier: Modifier = Modifier, title: String, uri: Uri?) {

    Box(
        modifier = Modifier.padding(SMIDimens.Padding.dp12),
        contentAlignment = Alignment.CenterEnd,
    ) {
        // The end padding equals the icon width plus an eight-step gap, so text never runs under
        // the chevron placed at CenterEnd.
        Column(
            modifier = Modifier.padding(end = SMIDimens.Padding.dp8 + SMIDimens.Icon.dp20),
            verticalArrangement = Arrangement.spacedBy(
                space = SMIDimens.Padding.dp4,
                alignment = Alignment.CenterVertically,
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = modifier,
                text = title,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.branding.chatFeed.receivedBubbleText,
            )
            // The second line appears only when uri is non-null and has an authority, so a URI
            // without one shows just the title.
            uri?.authority?.let { authority ->
                Text(
                    modifier = modifier,
                    text = authority,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.branding.chatFeed.receivedBubbleText,
                )
            }
        }

        // A null contentDescription leaves the chevron out of accessibility announcements, so only
        // the texts are read.
        Icon(
            modifier = Modifier.size(SMIDimens.Icon.dp20),
            painter = MaterialTheme.icons.chevronEnd,
            contentDescription = null,
            tint = MaterialTheme.branding.common.iconBackgroundSecondary.tintable(MaterialTheme.icons.chevronEnd),
        )
    }
}
