/*
 * Shows the attachments queued in the message input as a horizontal, scrollable row of previews,
 * each with a cancel badge that reports its position for removal. A local flag, shared by the
 * badge's click handler and an effect keyed on the list size, decides whether a size change
 * scrolls the row to its end. A removal clears the flag so the row stays where it is, and the
 * effect sets it back afterwards. PDFs and images get a rendered preview in a card, other types a
 * file icon, and every item carries a traversal index so screen readers follow list order.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.traversalIndex

import com.salesforce.android.smi.common.internal.util.FileUtil
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.scrollToBottom
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AttachmentRendering
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Takes the caller's list as the source of truth and only reports removals through onIndexRemoved;
 * the caller must drop the item so the list shrinks and the effect below runs.
 */
@Composable
internal fun InputFieldAttachments(
    attachments: List<Attachment>,
    onIndexRemoved: (Int) -> Unit,
) {
    val state = rememberLazyListState()
    // Starts as true, so the effect's first run on initial composition also scrolls to the last
    // attachment.
    var didAddAttachment by remember { mutableStateOf(true) }
    // Scrolls to the newest attachment unless the size change came from a removal.
    LaunchedEffect(key1 = attachments.size) {
        // Example: adding a third attachment changes the size from 2 to 3 with the flag still
        // true, so the row scrolls. Tapping cancel sets the flag to false, the list shrinks from 3
        // to 2, and the effect skips the scroll.
        if (didAddAttachment) {
            state.scrollToBottom()
        }

        // Resetting here lets the next size change, normally an add, scroll again. A removal's
        // false flag is therefore used by exactly one run of the effect.
        didAddAttachment = true
    }

    LazyRow(
        modifier = Modifier
            .semantics(mergeDescendants = false) {
                isTraversalGroup = true
                // Assertive mode makes accessibility services announce changes to the row as soon
                // as they happen, such as an attachment being added or removed.
                liveRegion = LiveRegionMode.Assertive
                testTag = "INPUT_FIELD_ATTACHMENTS_TEST_TAG"
            }
            .padding(
                start = SMIDimens.Padding.dp8,
                top = SMIDimens.Padding.dp8,
                end = SMIDimens.Padding.dp8,
                bottom = SMIDimens.Padding.dp4,
            ),
        state = state,
    ) {
        // Items are keyed only by position, so the index passed to onIndexRemoved refers to the
        // list as it was when this item was composed.
        items(attachments.count()) { index ->
            Box(
                modifier = Modifier
                    .sizeIn(maxHeight = SMIDimens.Size.dp96),
                contentAlignment = Alignment.TopEnd,
            ) {
                val attachment = attachments[index]
                // An attachment with a null mime type composes only the empty sized box, with no
                // preview and no cancel badge.
                attachment?.mimeType?.let { mimeType ->
                    BadgedBox(
                        badge = {
                            Badge(
                                modifier = Modifier.size(SMIDimens.Size.dp24),
                                containerColor = MaterialTheme.branding.common.cancelButtonBgActive,
                                contentColor = MaterialTheme.branding.common.cancelButtonActive,
                            ) {
                                // The flag must be cleared before the callback runs, so the effect
                                // triggered by the resulting size change already sees false.
                                IconButton(
                                    onClick = {
                                        didAddAttachment = false
                                        onIndexRemoved.invoke(index)
                                    },
                                ) {
                                    Icon(
                                        MaterialTheme.icons.cancel,
                                        contentDescription = stringResource(R.string.smi_action_cancel),
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .semantics(mergeDescendants = false) {
                                                // The badge, the badged box and the preview all use
                                                // the item's index, so screen readers move through
                                                // items in list order while the parts of one item
                                                // stay together.
                                                traversalIndex = index.toFloat()
                                            },
                                    )
                                }
                            }
                        },
                        modifier = Modifier
                            .padding(SMIDimens.Padding.dp8)
                            .semantics(mergeDescendants = false) {
                                traversalIndex = index.toFloat()
                            },
                    ) {
                        when {
                            // PDFs are routed to the same preview renderer as images; any other
                            // mime type falls through to the generic icon branch.
                            FileUtil.isPdf(mimeType = attachment.mimeType) || FileUtil.isImage(mimeType = attachment.mimeType) -> {
                                Card {
                                    // PDF and image previews both use the image-preview
                                    // description text.
                                    val description = stringResource(R.string.smi_image_preview_accessibility)
                                    AttachmentRendering(
                                        modifier = Modifier
                                            .wrapContentSize()
                                            .semantics(mergeDescendants = false) {
                                                traversalIndex = index.toFloat()
                                            },
                                        data = attachment.uri,
                                        scale = ContentScale.Fit,
                                        contentDescription = description,
                                    )
                                }
                            }

                            else -> {
                                Box(
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .semantics(mergeDescendants = false) {
                                            traversalIndex = index.toFloat()
                                        },
                                    contentAlignment = Alignment.TopStart,
                                ) {
                                    // The raw mime type string is used as the icon's accessible
                                    // description.
                                    FileIcon(
                                        modifier = Modifier.size(
                                            SMIDimens.Size.dp64,
                                        ),
                                        mimeType = attachment.mimeType,
                                        contentDescription = attachment.mimeType,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
