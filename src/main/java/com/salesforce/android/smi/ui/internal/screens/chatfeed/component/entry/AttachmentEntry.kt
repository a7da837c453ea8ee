/*
 * Shows a chat entry's file attachments, giving each one its own Column with a MessageBubble
 * inside. Each FileAsset's file is first resolved to a content URI and paired with its MIME type.
 * Inside the bubble, images and PDFs get a size-bounded preview through AttachmentRendering, and
 * every other type gets a fixed-size FileIcon. Optional text is drawn once, under the final
 * attachment.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getContentUri
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AttachmentRendering
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.defaultInboundColors
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.FileIcon
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

@Composable
fun AttachmentEntry(
    isInbound: Boolean,
    entryId: String,
    attachments: List<FileAsset>,
    text: String?
) {
    val context = LocalContext.current
    // map keeps order and size, so pair i lines up with attachments[i] read at the when below;
    // first is the MIME type, second the URI.
    val resolvedAttachments = attachments.map {
        it.mimeType to context.getContentUri(it.file)
    }

    resolvedAttachments.forEachIndexed { attachmentIndex, attachment ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Zero content padding lets the preview fill the dp16 rounded shape edge to edge.
            MessageBubble(
                isLocal = !isInbound,
                entryId = entryId,
                colors = defaultInboundColors(),
                contentPadding = PaddingValues(SMIDimens.zero),
                shape = RoundedCornerShape(SMIDimens.Radius.dp16)
            ) {
                // The branch reads the original asset because the resolved pair holds no subtype.
                when (val asset = attachments[attachmentIndex]) {
                    is FileAsset.ImageAsset,
                    is FileAsset.PdfAsset -> {
                        // sizeIn keeps the preview between a dp128 by dp64 minimum and a dp256
                        // square maximum, whatever the source's own size.
                        AttachmentRendering(
                            modifier = Modifier
                                .sizeIn(
                                    minWidth = SMIDimens.Size.dp128,
                                    minHeight = SMIDimens.Size.dp64,
                                    maxWidth = SMIDimens.Size.dp256,
                                    maxHeight = SMIDimens.Size.dp256
                                ),
                            data = attachment.second,
                        )
                    }
                    else -> {
                        // Other types get a dp96 square icon, inset by dp8 padding.
                        val attachmentSize = SMIDimens.Size.dp96
                        // contentDescription receives attachment.first, which is the MIME type.
                        FileIcon(
                            modifier = Modifier.size(attachmentSize, attachmentSize)
                                .padding(SMIDimens.Padding.dp8),
                            mimeType = asset.mimeType,
                            contentDescription = attachment.first
                        )
                    }
                }

            }
            // With three attachments and text "hi", lastIndex is 2, so TextEntry appears only in
            // the third Column; null or empty text shows none.
            if (!text.isNullOrEmpty() && attachmentIndex == resolvedAttachments.lastIndex) {
                TextEntry(isLocal = !isInbound, entryId = entryId, text = text, citationContent = null)
            }
        }
    }
}
