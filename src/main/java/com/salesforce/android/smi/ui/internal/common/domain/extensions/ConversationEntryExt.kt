/*
 * Extension helpers that turn a ConversationEntry into what the chat feed shows: a sender name,
 * plain message text, a localized SMIStringResource and a ChatFeedEntry category. getText picks a
 * private resolver by payload type, one each for messages, participant changes and routing
 * results. Those resolvers are composable because they read localized strings through
 * stringResource, so they can only run inside composition. rawText pulls text out of the message
 * without localizing it, and getMessageText reuses it for most formats. asChatFeedEntry uses the
 * payload type and the sender role to mark an entry as composed, automated or ignored.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.conversationEntry.message
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils
import com.salesforce.android.smi.ui.internal.common.domain.extensions.SMIStringResource.Companion.toStringResource

/**
 * Gets the display name of the sender or returns the sender's role type.
 */
internal val ConversationEntry.displayName: String get() {
    // ifBlank also catches whitespace-only names, so a sender named "  " is shown by the name of
    // its role type instead.
    return senderDisplayName.ifBlank { sender.roleType.name }
}

/**
 * Retrieves specifically the rawText from a ConversationEntry.
 *
 * @return The raw string where applicable, otherwise null.
 */
internal val ConversationEntry.rawText: String? get() {
    // The safe cast gives null for any payload that is not a message, and that null reaches the
    // null branch below.
    val messageContent = (payload as? EntryPayload.MessagePayload)?.abstractMessage?.content
    // The result passes through takeIf, so blank text counts as nothing to show. For attachments,
    // an empty but non-null text wins over the attachment name and then becomes null. Only a null
    // text falls back to the first attachment's name.
    return when (messageContent) {
        is StaticContentFormat.AttachmentsFormat -> messageContent.text ?: messageContent.attachments.firstOrNull()?.name
        is StaticContentFormat.TextFormat -> messageContent.text
        is ChoicesFormat.CarouselFormat -> messageContent.items.firstOrNull()?.titleItem?.title
        is ChoicesFormat.DisplayableOptionsFormat -> messageContent.text
        is ChoicesFormat.QuickRepliesFormat -> messageContent.text
        is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> messageContent.selectedOptions.firstOrNull()?.title
        is FormFormat.InputsFormat -> messageContent.message.title
        is StaticContentFormat.WebViewFormat -> messageContent.title.title
        is StaticContentFormat.RichLinkFormat -> messageContent.linkItem.titleItem.title
        is FormResponseFormat.InputsFormResponseFormat, is FormResponseFormat.ResultFormResponseFormat, null -> null
    }?.takeIf { it.isNotBlank() }
}

/**
 * The unchecked cast throws ClassCastException if the model is not also a ConversationEntry.
 */
@Suppress("DEPRECATION")
@Composable
internal fun ChatFeedEntry.ConversationEntryModel.getText(): SMIStringResource? = (this as ConversationEntry).getText()

/**
 * Gets or resolves text for a conversation entry.
 *
 * @return the resolved string or null if there is nothing to display.
 */
@Composable
internal fun ConversationEntry.getText(): SMIStringResource? {
    // Payloads that only signal state, such as acknowledgements, typing, progress, work results
    // and streaming tokens, have no text and give null.
    return when (payload) {
        is EntryPayload.MessagePayload -> getMessageText(this)
        is EntryPayload.UnknownEntryPayload -> stringResource(R.string.smi_unknown_entry_message).toStringResource
        is EntryPayload.ParticipantChangedPayload -> getParticipantChangedText(this)
        is EntryPayload.RoutingResultPayload -> getRoutingResultText(this)
        is EntryPayload.AcknowledgeDeliveryPayload,
        is EntryPayload.AcknowledgeReadPayload,
        is EntryPayload.RoutingWorkResultPayload,
        is EntryPayload.TypingIndicatorPayload,
        is EntryPayload.TypingStartedIndicatorPayload,
        is EntryPayload.TypingStoppedIndicatorPayload,
        is EntryPayload.ProgressIndicatorPayload,
        is EntryPayload.StreamingTokenPayload -> null
    }
}

@Composable
private fun getMessageText(entry: ConversationEntry): SMIStringResource? {
    // Reading the content again means a non-message payload lands in the null branch, so this
    // works even if it is called directly.
    val messageContent = (entry.payload as? EntryPayload.MessagePayload)?.abstractMessage?.content
    // These formats take their text from rawText, so blank text gives null rather than an empty
    // label.
    val text = when (messageContent) {
        is StaticContentFormat.AttachmentsFormat,
        is StaticContentFormat.TextFormat,
        is ChoicesFormat.DisplayableOptionsFormat,
        is ChoicesFormat.QuickRepliesFormat,
        is ChoicesResponseFormat.ChoicesResponseSelectionsFormat,
        is FormFormat.InputsFormat,
        is StaticContentFormat.WebViewFormat,
        is StaticContentFormat.RichLinkFormat,
        is ChoicesFormat.CarouselFormat ->
            entry.rawText

        is FormResponseFormat.ResultFormResponseFormat -> {
            // A form result shows only an outcome string, error or success, never the submitted
            // values.
            when (messageContent.result) {
                is FormResult.FormErrorResult -> stringResource(R.string.smi_form_message_result_error)
                is FormResult.FormRecordsResult -> stringResource(R.string.smi_form_message_result_success)
            }
        }

        is FormResponseFormat.InputsFormResponseFormat -> {
            // For a submitted form, the Error status shows the error string. Every other status
            // shows the submitting string until a result entry arrives.
            when (entry.status) {
                ConversationEntryStatus.Error -> stringResource(R.string.smi_form_message_result_error)
                else -> stringResource(R.string.smi_form_message_result_submitting)
            }
        }

        null -> null
    }

    // The String is wrapped by the toStringResource extension, and a null text stays null.
    return text?.toStringResource
}

@Composable
private fun getParticipantChangedText(entry: ConversationEntry): SMIStringResource? {
    // Only the first change in the payload is described, so a payload with an empty list gives
    // null.
    val participantChangedEntry = (entry.payload as? EntryPayload.ParticipantChangedPayload)?.entries?.firstOrNull()
    val text = if (participantChangedEntry != null) {
        participantChangedEntry.let {
            // Add shows the joined string. Every other operation shows the left string, and both
            // are formatted with that change's displayName.
            when (it.operation) {
                ParticipantChangedOperation.Add ->
                    stringResource(R.string.smi_participant_changed_joined, participantChangedEntry.displayName)
                else -> stringResource(R.string.smi_participant_changed_left, participantChangedEntry.displayName)
            }
        }
    } else {
        null
    }

    return text?.toStringResource
}

@Composable
private fun getRoutingResultText(entry: ConversationEntry): SMIStringResource? {
    // text stays null unless one of the branches below assigns it. That includes failure types
    // that appear in neither list.
    var text: SMIStringResource? = null

    (entry.payload as? EntryPayload.RoutingResultPayload)?.let {
        // Conference routing shows nothing, whatever its failure type.
        if (it.routingType == RoutingType.Conference) {
            // Nothing to display for conference routing.
        } else if (listOf(RoutingFailureType.SubmissionError, RoutingFailureType.RoutingError, RoutingFailureType.Cancelled).contains(it.failureType)) {
            text = it.failureReason?.takeIf { reason -> reason.isNotEmpty() }?.toStringResource
                ?: stringResource(R.string.smi_routing_failure_event_text).toStringResource
        } else if (listOf(RoutingFailureType.None, RoutingFailureType.Unknown).contains(it.failureType)) {
            // The wait text is null unless the availability flag is set and a seconds value is
            // present.
            val estimatedWaitText = estimatedWaitTimeText(it.isEwtAvailable, it.estimatedWaitTime?.estimatedWaitTimeInSeconds)

            // The first string is the main line and the second is an optional extra line; together
            // they build the SMIStringResource.
            val (localizedString1, localizedString2) = when (it.routingType) {
                // An initial routing with no wait estimate shows nothing at all, because the main
                // line is only made when there is wait text.
                RoutingType.Initial -> {
                    estimatedWaitText?.let { ewtText ->
                        stringResource(R.string.smi_routing_initial_agent) to ewtText
                    } ?: (null to null)
                }

                RoutingType.Transfer -> {
                    // A transfer always shows the transfer string with the entry's timestamp
                    // formatted as a time. The wait text can be null here.
                    stringResource(R.string.smi_transfer_requested_event_text, DateUtils.timestampToTimeFormat(entry.timestamp)) to estimatedWaitText
                }
                else -> null to null
            }
            // Routing types other than Initial and Transfer reach this with a null main line, so
            // they give null.
            text = if (localizedString1 != null) {
                SMIStringResource(localizedString1, localizedString2)
            } else {
                null
            }
        }
    }
    return text
}

@Composable
private fun estimatedWaitTimeText(ewtAvailable: Boolean, estimatedWaitTimeInSeconds: Int?): String? {
    // Both conditions are needed. With a flag but no seconds, or seconds but no flag, there is no
    // wait text.
    return if (ewtAvailable && estimatedWaitTimeInSeconds != null) {
        // The limit is inclusive: 60 seconds shows the short-wait string, and 61 seconds goes to
        // the minutes string, with the number from DateUtils.secondsToMinutes.
        if (estimatedWaitTimeInSeconds <= 60) {
            stringResource(R.string.smi_routing_wait_resolved_short)
        } else {
            stringResource(
                R.string.smi_routing_wait_resolved_minutes,
                DateUtils.secondsToMinutes(estimatedWaitTimeInSeconds).toString()
            )
        }
    } else {
        null
    }
}

/**
 * Converts a ConversationEntry into a [ChatFeedEntry] that is used to display the [ConversationEntry]
 * UI components.
 *
 * For example:
 * - A `participantChanged` payload entry becomes `AutomatedEntry`
 */
internal val ConversationEntry.asChatFeedEntry: ChatFeedEntry get() {
    // This alias only names the receiver, and the branches below pass it unchanged to the wrapper
    // models.
    val message = this
    return when (message.payload) {
        is EntryPayload.UnknownEntryPayload,
        is EntryPayload.MessagePayload -> {
            // Message and unknown payloads are sorted by sender role. Agent, chatbot and end user
            // become composed bubbles, system becomes automated, and any other role is ignored.
            when (message.sender.roleType) {
                ParticipantRoleType.Agent,
                ParticipantRoleType.Chatbot,
                ParticipantRoleType.EndUser -> {
                    InternalChatFeedEntry.ComposedEntryModel(this)
                }

                ParticipantRoleType.System -> {
                    InternalChatFeedEntry.AutomatedEntryModel(this)
                }

                else -> {
                    InternalChatFeedEntry.IgnoredEntryModel(this)
                }
            }
        }

        is EntryPayload.StreamingTokenPayload -> {
            // Streaming tokens are composed whatever the sender's role is.
            InternalChatFeedEntry.ComposedEntryModel(this)
        }

        is EntryPayload.ParticipantChangedPayload,
        is EntryPayload.RoutingResultPayload -> {
            // These two payload types are the non-message ones that getText resolves to text, so
            // they are shown as automated notices.
            InternalChatFeedEntry.AutomatedEntryModel(this)
        }

        is EntryPayload.AcknowledgeDeliveryPayload,
        is EntryPayload.AcknowledgeReadPayload,
        is EntryPayload.RoutingWorkResultPayload,
        is EntryPayload.TypingIndicatorPayload,
        is EntryPayload.TypingStartedIndicatorPayload,
        is EntryPayload.TypingStoppedIndicatorPayload,
        is EntryPayload.ProgressIndicatorPayload -> {
            // These are the same payload types for which getText returns null, so they are not
            // shown in the feed.
            InternalChatFeedEntry.IgnoredEntryModel(this)
        }
    }
}

/**
 * Gets the Message from a ConversationEntry's payload. See also 'message'
 *
 * @return The Message where applicable, otherwise null.
 */
internal fun ConversationEntry.getMessage(): Message? {
    // This delegates to the imported message extension property and adds no logic of its own.
    return this.message
}

/**
 * Gets the message content from a ConversationEntry. Equivalent to
 * conversationEntry.message?.content
 *
 * @return The MessageFormat object if applicable, otherwise null.
 */
internal val ConversationEntry.messageContent: MessageFormat? get() {
    // The result is null whenever message is null, so callers must handle a missing format.
    return this.message?.content
}

/**
 * Returns a sender with the senderDisplayName set as the display name.
 */
internal val ConversationEntry.senderWithDisplayName: Participant get() {
    // Every sender field is copied into a new CoreParticipant except displayName, which comes from
    // senderDisplayName. Unlike displayName above, nothing falls back to the role when it is
    // blank.
    return CoreParticipant(
        subject = sender.subject,
        isLocal = sender.isLocal,
        app = sender.app,
        roleType = sender.roleType,
        context = sender.context,
        displayName = senderDisplayName,
        clientMenu = sender.clientMenu
    )
}
