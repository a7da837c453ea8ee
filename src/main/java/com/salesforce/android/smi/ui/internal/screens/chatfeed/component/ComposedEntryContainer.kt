/*
 * Renders one composed conversation entry in the chat feed. ConversationEntryContainer sets up a
 * retry dialog and a click handler, then hands off to GroupingEntryContainer, which stacks the
 * message bubble above any quick-reply buttons. The private ComposedMessageContainer adds focus,
 * an accessibility description, tap and long-press handling, a footer and a copy menu to the
 * bubble, and leaves the layout to the internal overload of the same name. RenderPayloadType
 * chooses the entry composable from the payload and its message format,
 * RenderPayloadTypeSubContent adds the quick-reply buttons, and entryClickAction turns a plain tap
 * into navigation or opening a link. The showFailedDialog flag links the pieces: the click handler
 * sets it, and the dialog's retry and cancel actions clear it.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import android.content.ClipData
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.component.ChatFeedAlertDialog
import com.salesforce.android.smi.ui.internal.common.component.ParticipantAvatar
import com.salesforce.android.smi.ui.internal.common.domain.extensions.displayName
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getText
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageContent
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.InboundFooter
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.LocalEntryFocusState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.OutboundFooter
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.AttachmentEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.CarouselEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.FormMessageEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.FormResponseEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.ListPickerEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.QuickRepliesEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.RichLinkEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.StreamingTextEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.StreamingTextState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.TextEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.UnknownEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.isVisible
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.rememberStreamingTextState
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Entry point for one ComposedEntryModel. It announces the entry's text for accessibility, shows a
 * retry dialog for failed outbound sends, and passes onRetry, onNavigate and onSelection down to
 * the bubble and its sub-content.
 */
@Composable
internal fun ConversationEntryContainer(
    entry: InternalChatFeedEntry.ComposedEntryModel,
    onRetry: (InternalChatFeedEntry.ComposedEntryModel) -> Unit,
    onNavigate: (ChatFeedDestination) -> Unit,
    onSelection: (OptionItem) -> Unit,
) {
    val view = LocalView.current
    val text = entry.getText()
    // The effect is keyed on the text, so it announces on first composition and again each time
    // the text changes. When getText returns null, nothing is announced.
    LaunchedEffect(text) {
        text?.let { view.announceForAccessibility(it.primaryText) }
    }

    // Remembered per entry. It becomes true only through the onClick built below, and false again
    // through either dialog button.
    val showFailedDialog = remember { mutableStateOf(false) }
    if (showFailedDialog.value) {
        val dismiss = remember { { showFailedDialog.value = false } }
        // Keyed on entry and onRetry so the retry always sends the current entry. The dialog is
        // closed only after onRetry has been called.
        val confirm = remember(entry, onRetry) {
            {
                onRetry(entry)
                showFailedDialog.value = false
            }
        }
        ChatFeedAlertDialog(
            title = R.string.smi_alert_title_failed,
            text = R.string.smi_alert_message_failed,
            onDismiss = dismiss,
            onConfirm = confirm,
            dismissText = R.string.smi_action_cancel,
            confirmText = R.string.smi_alert_action_retry,
        )
    }

    // Only failed outbound entries offer a retry on click
    val onClick = entry.takeIf {
        // An Error status whose error is a NetworkError.ExpectationFailedError gets no retry
        // handler, so a tap on that bubble falls through to entryClickAction instead.
        it.isOutboundEntry &&
            it.status == ConversationEntryStatus.Error &&
            it.error !is NetworkError.ExpectationFailedError
    }?.let {
        // When this let yields null, ComposedMessageContainer uses entryClickAction for taps
        // instead of opening the dialog.
        remember {
            {
                showFailedDialog.value = true
            }
        }
    }

    // The bubble is composed only while isVisible accepts the streaming state. The second slot,
    // holding the quick replies, is always composed, so the buttons can appear even when the
    // bubble is hidden.
    GroupingEntryContainer(
        entry,
        first = {
            val streamingState = rememberStreamingTextState(entry)
            if (isVisible(streamingState)) {
                ComposedMessageContainer(
                    entry = entry,
                    onClick = onClick,
                    onNavigate = onNavigate,
                    content = { RenderPayloadType(entry, streamingState, onSelection) },
                )
            }
        },
        second = { RenderPayloadTypeSubContent(entry, onSelection) },
    )
}

/**
 * Wraps the payload content with interaction and accessibility behaviour. onClick, when it is not
 * null, takes precedence over the default tap action.
 */
@Composable
private fun ComposedMessageContainer(
    modifier: Modifier = Modifier,
    entry: InternalChatFeedEntry.ComposedEntryModel,
    onClick: (() -> Unit)?,
    onNavigate: ((ChatFeedDestination) -> Unit)?,
    showFooter: Boolean = entry.lastInGroup,
    isOutbound: Boolean = entry.isOutboundEntry,
    content: @Composable () -> Unit,
) {
    // For outbound entries the description contains the entry's own primary text, or an empty
    // string when there is none. For inbound entries it contains only the sender's display name.
    val accessibilityText = if (entry.isOutboundEntry) {
        stringResource(
            R.string.smi_local_message_identifier_accessibility,
            entry.getText()?.primaryText ?: "",
        )
    } else {
        stringResource(
            R.string.smi_message_received_event_accessibility,
            entry.displayName,
        )
    }

    val uriHandler = LocalUriHandler.current
    val interactionSource = remember { MutableInteractionSource() }
    val showMenu = remember { mutableStateOf(false) }
    // A null copy text means the long-press menu renders nothing, because
    // MessageBubbleContextualMenu skips everything when its payload is null.
    val copyText = entry.getText()?.primaryText
    val focusState = LocalEntryFocusState.current
    // Focus state is shared through LocalEntryFocusState and looked up by entryId, so an entry can
    // be marked for focus from outside this composable.
    val isFocused = focusState.rememberFocusedState(entry.entryId)
    val requester = remember { FocusRequester() }
    // List-picker bubbles get no clickable modifier, so their options receive the taps, and long
    // press never opens the copy menu for them. For every other format, indication = null means
    // there is no ripple on tap.
    val clickableModifier = when (entry.messageContent) {
        is ChoicesFormat.DisplayableOptionsFormat -> Modifier
        else -> Modifier.combinedClickable(
            interactionSource = interactionSource,
            indication = null,
            onLongClick = { showMenu.value = true },
            onClick = {
                if (onClick != null) {
                    onClick()
                } else {
                    // This default action runs only when no retry handler was supplied.
                    entryClickAction(entry, onNavigate, uriHandler)
                }
            },
        )
    }
    // The focusRequester is attached before focusable, so the request made in the delayed effect
    // below can reach this node. The content description replaces the bubble's announced text with
    // accessibilityText.
    val combinedModifier = modifier
        .focusRequester(requester)
        .focusable()
        .semantics { contentDescription = accessibilityText }
        .then(clickableModifier)

    // Outbound bubbles have no avatar slot. Inbound bubbles keep the slot, but the avatar is only
    // marked visible on the last entry of a group, when showFooter is true.
    ComposedMessageContainer(
        modifier = combinedModifier,
        hideAvatar = isOutbound,
        avatar = {
            ParticipantAvatar(
                name = entry.displayName,
                roleType = entry.sender.roleType,
                isVisible = !isOutbound && showFooter,
            )
        },
        footer = { FooterContainer(entry, isFooterVisible = showFooter) },
        content = { content() },
    )

    // The menu is composed below the bubble and aligned to the same side as the bubble, using
    // isOutbound.
    MessageBubbleContextualMenu(
        isOutbound = isOutbound,
        expanded = showMenu.value,
        copyPayload = copyText,
        onDismiss = { showMenu.value = false },
    )

    // The effect restarts whenever the focused flag changes. If the flag turns false during the
    // 2000 ms delay, the coroutine is cancelled and no focus request is made. Otherwise the bubble
    // requests focus and then reports true back to the shared focus state.
    LaunchedEffect(isFocused.value) {
        if (isFocused.value) {
            delay(2000L)
            requester.requestFocus()
            focusState.setFocused(true)
        }
    }
}

/**
 * Shows the outbound footer (status, timestamp, error) or the inbound footer (sender name,
 * timestamp). The footer is composed either way and receives the visibility flag; the 4 dp top
 * padding is added only when it is visible.
 */
@Composable
private fun FooterContainer(
    model: InternalChatFeedEntry.ComposedEntryModel,
    isFooterVisible: Boolean,
) {
    Box(
        modifier = if (isFooterVisible) Modifier.padding(top = SMIDimens.Padding.dp4) else Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        if (model.isOutboundEntry) {
            OutboundFooter(model.status, model.timestamp, model.error, isFooterVisible)
        } else {
            InboundFooter(model.displayName, model.timestamp, isFooterVisible)
        }
    }
}

/**
 * Offers a single Copy item. The Row and Box place the dropdown under the bubble's side of the
 * screen.
 */
@Composable
private fun MessageBubbleContextualMenu(
    isOutbound: Boolean,
    expanded: Boolean,
    copyPayload: String?,
    onDismiss: () -> Unit,
) {
    // Without copyable text, no menu, scope or clipboard is created, so expanded has no effect.
    if (copyPayload != null) {
        val scope = rememberCoroutineScope()
        val clipboard = LocalClipboard.current
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = if (isOutbound) Arrangement.End else Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = onDismiss,
                    modifier = Modifier.padding(SMIDimens.zero),
                ) {
                    DropdownMenuItem(
                        text = {
                            Text(stringResource(R.string.smi_copy_label))
                        },
                        onClick = {
                            scope.launch {
                                // setClipEntry is called from a coroutine, which is why the scope
                                // is needed. The clip is plain text with a null label, and the
                                // menu is dismissed only after the clipboard write returns.
                                clipboard.setClipEntry(ClipEntry(ClipData.newPlainText(null, copyPayload)))
                                onDismiss()
                            }
                        },
                    )
                }
            }
        }
    }
}

/**
 * Shared layout: a full-width column holding a bottom-aligned row of avatar and content with 8 dp
 * spacing, followed by the footer. The avatar lambda is not invoked at all when hideAvatar is
 * true.
 */
@Composable
internal fun ComposedMessageContainer(
    modifier: Modifier = Modifier,
    hideAvatar: Boolean,
    avatar: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
        ) {
            if (!hideAvatar) {
                avatar()
            }
            content()
        }
        footer()
    }
}

@Composable
private fun GroupingEntryContainer(
    model: InternalChatFeedEntry.ComposedEntryModel,
    first: @Composable () -> Unit,
    second: @Composable () -> Unit,
) {
    // Only the last entry of a group gets 8 dp of bottom padding, so consecutive entries in a
    // group sit flush and each group is separated from the next.
    Column(
        modifier = Modifier.padding(
            bottom = if (model.lastInGroup) SMIDimens.Padding.dp8 else SMIDimens.zero,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        first()
        second()
    }
}

@Composable
internal fun RenderPayloadType(
    model: InternalChatFeedEntry.ComposedEntryModel,
    state: StreamingTextState?,
    onSelection: (OptionItem) -> Unit,
) {
    // Dispatches on the payload first and then, for message payloads, on the message format.
    // Routing result payloads render nothing, and unmatched payloads or formats fall back to
    // UnknownEntry.
    when (val payload = model.payload) {
        is EntryPayload.MessagePayload -> {
            when (val format = model.messageContent) {
                is ChoicesFormat.CarouselFormat -> {
                    CarouselEntry(
                        carousel = format,
                        reply = payload.reply,
                        onSelection = onSelection,
                    )
                }

                is ChoicesFormat.DisplayableOptionsFormat -> {
                    ListPickerEntry(
                        entryId = model.entryId,
                        title = format.text,
                        optionItems = format.optionItems,
                        reply = payload.reply,
                        onSelection = onSelection,
                    )
                }

                is StaticContentFormat.TextFormat -> {
                    // Streaming rendering applies only to inbound text that has a streaming state.
                    // Outbound text, or inbound text without a state, is drawn statically by
                    // TextEntry.
                    if (state != null && !model.isOutboundEntry) {
                        StreamingTextEntry(
                            state,
                            model.entryId,
                            format.citationContent,
                        )
                    } else {
                        TextEntry(
                            model.isOutboundEntry,
                            entryId = model.entryId,
                            text = format.text,
                            citationContent = format.citationContent,
                        )
                    }
                }

                is FormFormat.InputsFormat -> {
                    // The form is enabled only while it is inbound and unanswered, which is the
                    // same condition entryClickAction uses to navigate to it.
                    FormMessageEntry(
                        entryId = model.entryId,
                        title = format.message.title,
                        enabled = !model.isOutboundEntry && payload.reply == null,
                    )
                }

                is FormResponseFormat.InputsFormResponseFormat,
                is FormResponseFormat.ResultFormResponseFormat,
                -> FormResponseEntry(model.entryId, model)

                is StaticContentFormat.AttachmentsFormat -> {
                    AttachmentEntry(
                        !model.isOutboundEntry,
                        model.entryId,
                        format.attachments,
                        format.text,
                    )
                }

                is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> {
                    // Only the first selected option's title is shown. An empty selection list, or
                    // a first option with a null title, renders nothing.
                    format.selectedOptions.firstOrNull()?.title?.let {
                        TextEntry(model.isOutboundEntry, model.entryId, it, null)
                    }
                }

                is ChoicesFormat.QuickRepliesFormat -> {
                    // The quick-reply prompt is always drawn as inbound text (the false argument).
                    // The reply buttons themselves come from RenderPayloadTypeSubContent.
                    TextEntry(
                        false,
                        entryId = model.entryId,
                        text = format.text,
                        citationContent = null,
                    )
                }

                is StaticContentFormat.RichLinkFormat ->
                    RichLinkEntry(
                        isInbound = !model.isOutboundEntry,
                        entryId = model.entryId,
                        title = format.linkItem.titleItem.title,
                        uri = format.linkItem.uri,
                        file = format.image?.file,
                    )

                else -> UnknownEntry(model.isOutboundEntry)
            }
        }

        is EntryPayload.RoutingResultPayload, is EntryPayload.RoutingWorkResultPayload -> {}
        is EntryPayload.StreamingTokenPayload -> {
            // A token payload without a streaming state renders nothing. Unlike the text-format
            // branch, no citation content is passed.
            if (state != null) {
                StreamingTextEntry(state, model.entryId)
            }
        }

        else -> UnknownEntry(model.isOutboundEntry)
    }
}

/**
 * Draws content that sits below the bubble. Only QuickRepliesFormat produces any; it passes the
 * payload's reply along with the options and onSelection.
 */
@Composable
private fun RenderPayloadTypeSubContent(
    model: InternalChatFeedEntry.ComposedEntryModel,
    onSelection: (OptionItem) -> Unit,
) {
    when (val type = model.payload) {
        is EntryPayload.MessagePayload -> {
            when (val content = model.messageContent) {
                is ChoicesFormat.QuickRepliesFormat -> {
                    QuickRepliesEntry(
                        optionItems = content.optionItems,
                        message = type.reply,
                        onSelection = onSelection,
                    )
                }

                else -> {}
            }
        }

        else -> {}
    }
}

/**
 * Default tap behaviour, used when no retry handler applies. Formats without a case here, and
 * non-message payloads, do nothing. onNavigate and uriHandler are nullable, so a missing callback
 * silently skips the action.
 */
private fun entryClickAction(
    model: InternalChatFeedEntry.ComposedEntryModel,
    onNavigate: ((ChatFeedDestination) -> Unit)?,
    uriHandler: UriHandler?,
) {
    when (val type = model.payload) {
        is EntryPayload.MessagePayload -> {
            when (val content = model.messageContent) {
                // Only inbound form templates need to click through
                is FormFormat.InputsFormat -> {
                    // Answered forms and outbound forms are not opened, which matches the enabled
                    // flag given to FormMessageEntry.
                    if (!model.isOutboundEntry && type.reply == null) {
                        onNavigate?.invoke(ChatFeedDestination.Form(model.entryId))
                    }
                }

                is StaticContentFormat.AttachmentsFormat -> {
                    // Opens the viewer at the first attachment's id. With an empty attachment list
                    // the id is null, but navigation still happens.
                    onNavigate?.invoke(
                        ChatFeedDestination.AttachmentViewer(
                            content.attachments.firstOrNull()?.id,
                        ),
                    )
                }

                is StaticContentFormat.RichLinkFormat -> {
                    // A rich link with a null uri ignores the tap. Otherwise the uri's string form
                    // is passed to the platform UriHandler.
                    content.linkItem.uri?.toString()?.let {
                        uriHandler?.openUri(
                            it,
                        )
                    }
                }

                else -> {}
            }
        }

        else -> {}
    }
}
