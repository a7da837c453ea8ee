/*
 * Renders the chat feed's bottom input area. It shows either a button that starts mid-session
 * pre-chat or an active composer with a text field, an attachment menu and a send button.
 * ChatFeedInputBar picks the mode from ChatState and wraps the chosen view in InputBarContainer,
 * which supplies the background, minimum height and accessibility traversal order. The composer
 * keeps its typed text and bottom-sheet visibility as local remembered state. Attachments live in
 * a snapshot state list owned by ChatFeedInputBar, which the field, the sheet and the send action
 * all change. The placeholder reuses the composer, disabled, with no-op callbacks.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedStateManager.ChatState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons
import kotlin.collections.emptyList

@Suppress("LongParameterList")
@Composable
internal fun ChatFeedInputBar(
    chatState: ChatState,
    attachmentButtonEnabled: Boolean,
    onSend: (text: String, attachmentUris: List<Uri>) -> Unit,
    onMidSessionStart: () -> Unit,
    defaultBottomSheetVisibility: Boolean = false,
    sendTypingEvent: () -> Unit,
    showSnackBar: (String) -> Unit = {},
    attachments: List<Attachment> = emptyList()
) {
    // Remembered without keys, so the list is built once from the initial attachments, and later
    // values of the attachments parameter are ignored while this stays composed. Being a snapshot
    // state list, each add, remove or clear recomposes readers such as the send button's enabled
    // check.
    val globalAttachments = remember { attachments.toMutableStateList() }
    // Both mid-session pre-chat states show the start button. Every other ChatState shows the
    // composer.
    val isMidSession = chatState == ChatState.MidSessionPreChatRequired ||
            chatState == ChatState.MidSessionPreChatSubmitted

    // The mid-session flag also selects the chat background. Otherwise the container uses the
    // navigation background.
    InputBarContainer(isMidSession) {
        if (isMidSession) {
            // Only the submitted state disables the start button. The required state leaves it
            // clickable so the user can open pre-chat.
            val isSubmitted = chatState == ChatState.MidSessionPreChatSubmitted
            PreChatRequiredButton(isSubmitted = isSubmitted, onClick = onMidSessionStart)
        } else {
            ActiveChatInputBar(
                isBottomSheetVisible = defaultBottomSheetVisibility,
                isAttachmentButtonVisible = attachmentButtonEnabled,
                onSend = onSend,
                onSendTypingEvent = sendTypingEvent,
                attachments = globalAttachments,
                showSnackBar = showSnackBar
            )
        }
    }
}

@Composable
private fun InputBarContainer(
    useChatBackground: Boolean = false,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if (useChatBackground) {
                    MaterialTheme.branding.chatFeed.chatBackground
                } else {
                    MaterialTheme.branding.common.navigationBackground
                }
            )
            .sizeIn(minHeight = SMIDimens.Size.dp64)
            .semantics {
                // Marks the bar as one accessibility traversal group. Index 1f orders it after
                // siblings left at the default index of 0.
                isTraversalGroup = true
                traversalIndex = 1f
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

@Composable
@Suppress("LongMethod", "LongParameterList")
internal fun ActiveChatInputBar(
    isEnabled: Boolean = true,
    isBottomSheetVisible: Boolean,
    isAttachmentButtonVisible: Boolean,
    onSend: (String, List<Uri>) -> Unit,
    onSendTypingEvent: () -> Unit,
    attachments: MutableList<Attachment>,
    showSnackBar: (String) -> Unit = {},
) {
    // The parameter is read only on first composition. After that, only the attachment button
    // opens the sheet and only onDismiss closes it.
    var isSmiBottomSheetVisible by remember {
        mutableStateOf(isBottomSheetVisible)
    }

    // Kept with plain remember, so the draft text is held only while this composable stays in
    // composition.
    var inputTextValue by remember { mutableStateOf(String.EMPTY_STRING) }

    Row(
        modifier = Modifier.padding(vertical = SMIDimens.Padding.dp8),
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.zero, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Bottom,
    ) {
        // When the attachment button is hidden, the text field gets an 8dp start padding instead
        // of zero, so it does not touch the edge.
        if (isAttachmentButtonVisible) {
            IconButton(
                onClick = { isSmiBottomSheetVisible = true },
                modifier = Modifier.padding(vertical = SMIDimens.Padding.dp4),
                enabled = isEnabled,
            ) {
                // The attachment icon's circular background follows isEnabled only, not whether
                // any text or attachments exist.
                val containerColor =
                    when (isEnabled) {
                        true -> MaterialTheme.branding.common.iconBackground
                        false -> MaterialTheme.branding.common.iconDisabled
                    }
                val icon = MaterialTheme.icons.add
                Icon(
                    painter = icon,
                    contentDescription = stringResource(id = R.string.smi_chat_add_button),
                    modifier =
                        Modifier
                            .size(SMIDimens.Icon.dp24)
                            .background(color = containerColor, shape = CircleShape)
                            .padding(SMIDimens.Padding.dp4),
                    tint = MaterialTheme.branding.common.iconForeground.tintable(MaterialTheme.icons.add),
                )
            }
        }
        // weight(1f) gives the field all the width left between the buttons. Every edit updates
        // the text and fires onSendTypingEvent. onIndexRemoved removes by position, so the index
        // must be within the attachments list.
        RichInputField(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(
                        start =
                            if (isAttachmentButtonVisible) {
                                SMIDimens.zero
                            } else {
                                SMIDimens.Padding.dp8
                            },
                    ),
            isEnabled = isEnabled,
            text = inputTextValue,
            attachments = attachments,
            onValueChange = {
                inputTextValue = it
                onSendTypingEvent()
            },
            onIndexRemoved = { attachments.removeAt(it) },
        )

        // Either text or at least one attachment is enough. For example, an empty text with one
        // attachment enables sending, while isEnabled false always disables it.
        val sendButtonEnabled = isEnabled && (inputTextValue.isNotEmpty() || attachments.isNotEmpty())

        // onSend receives the text and URIs before both are cleared, because clearing first would
        // send nothing. Attachments whose uri is null are left out of the URI list, yet they are
        // still cleared. The URI list is a separate copy, so clearing attachments does not empty
        // what onSend got.
        IconButton(
            onClick = {
                val uris = attachments.mapNotNull { it?.uri }

                onSend(inputTextValue, uris.toList())
                inputTextValue = String.EMPTY_STRING
                attachments.clear()
            },
            modifier = Modifier.padding(vertical = SMIDimens.Padding.dp4),
            enabled = sendButtonEnabled,
        ) {
            // Here the enabled-dependent color tints the send icon itself, whereas the attachment
            // button uses it as a background.
            val containerColor =
                when (sendButtonEnabled) {
                    true -> MaterialTheme.branding.common.iconBackground
                    false -> MaterialTheme.branding.common.iconDisabled
                }
            val icon = MaterialTheme.icons.send
            Icon(
                painter = icon,
                contentDescription = stringResource(id = R.string.smi_feed_input_button),
                modifier = Modifier.size(SMIDimens.Icon.dp24),
                tint = containerColor.tintable(MaterialTheme.icons.send),
            )
        }

        // The sheet receives the current attachment count, and newly picked attachments are
        // appended to the shared list. Dismissing only hides the sheet; it keeps any attachments
        // already added.
        BottomSheetMenu(
            show = isSmiBottomSheetVisible,
            attachmentCount = attachments.size,
            onDismiss = {
                isSmiBottomSheetVisible = false
            },
            onAttachmentsUpdated = {
                attachments.addAll(it)
            },
            showSnackBar = showSnackBar,
        )
    }
}

@Composable
@Suppress("LongMethod")
internal fun PreChatRequiredButton(
    isSubmitted: Boolean,
    onClick: () -> Unit,
) {
    // The latch is set on each composition from its own value or isSubmitted. Once isSubmitted has
    // been true, the button stays disabled even if it later turns false, which guards against a
    // second start while this stays composed.
    val (prechatSubmitted, setPrechatSubmitted) = remember { mutableStateOf(false) }
    setPrechatSubmitted(prechatSubmitted || isSubmitted)

    Row(
        modifier =
            Modifier.padding(
                all = SMIDimens.Padding.dp16,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        ActionButton(
            text = stringResource(id = R.string.smi_chat_start_conversation),
            colors =
                ButtonColors(
                    containerColor = MaterialTheme.branding.preChat.prechatButton,
                    contentColor = MaterialTheme.branding.preChat.prechatButtonText,
                    disabledContainerColor = ButtonDefaults.buttonColors().disabledContainerColor,
                    disabledContentColor = ButtonDefaults.buttonColors().disabledContentColor,
                ),
            textStyle = MaterialTheme.typography.titleMedium,
            enabled = !prechatSubmitted,
            onClick = onClick,
        )
    }
}

// Disabled input bar shown as a placeholder
@Composable
fun ChatFeedInputBarPlaceholder(attachmentButtonEnabled: Boolean) {
    // Uses the default navigation background. isEnabled false disables the field and both buttons.
    // The fresh plain empty list keeps the send button disabled, and the no-op callbacks ignore
    // any input.
    InputBarContainer {
        ActiveChatInputBar(
            isEnabled = false,
            isBottomSheetVisible = false,
            isAttachmentButtonVisible = attachmentButtonEnabled,
            onSend = { _, _ -> },
            onSendTypingEvent = {},
            attachments = mutableListOf()
        )
    }
}
