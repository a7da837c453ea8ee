/*
 * Derives UI-facing values from chat feed models: the internal form of a conversation entry, a
 * copy of a progress indicator with no participants, and the spoken and visible text for typing
 * and progress indicators. The text properties are composable because they read string resources.
 * Both choose their string from the indicator's active state, its entry type and how many
 * participants it has.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.ChatFeedEntry.ConversationEntryModel
import com.salesforce.android.smi.ui.ChatFeedEntry.ProgressIndicatorModel
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry

/**
 * Tries the entry itself, then its asChatFeedEntry form, as InternalChatFeedEntry; if neither cast
 * succeeds it wraps the entry in IgnoredEntryModel, so the result is never null.
 */
internal val ConversationEntryModel.asInternalModel
    get() = this as? InternalChatFeedEntry
        ?: this.asChatFeedEntry as? InternalChatFeedEntry
        ?: InternalChatFeedEntry.IgnoredEntryModel(this)

/**
 * Builds a new indicator from this one with an empty participant list.
 */
internal val ProgressIndicatorModel.toInactive: ProgressIndicatorModel
    get() = ProgressIndicatorModel(this, emptyList())

internal val ProgressIndicatorModel.accessibilityText: String
    @Composable
    get() =
        when {
            // An active progress indicator whose payload has no message text yields an empty
            // string; it does not fall back to the typing wording below.
            isActive && entryType == ConversationEntryType.ProgressIndicator ->
                (payload as? EntryPayload.ProgressIndicatorPayload)
                    ?.progressIndicator?.progressMessage?.text?.let {
                        stringResource(
                            R.string.smi_progress_indicator_message_accessibility,
                            participants.defaultJoinToString(),
                            it
                        )
                    } ?: String.EMPTY_STRING

            isActive ->
                stringResource(
                    R.string.smi_typing_indicator_start_accessibility,
                    participants.defaultJoinToString()
                )

            else ->
                stringResource(
                    R.string.smi_typing_indicator_stop_accessibility,
                    participants.defaultJoinToString()
                )
        }

internal val ProgressIndicatorModel.progressIndicatorText: String
    @Composable
    get() =
        when (participants.size) {
            // With one participant, a progress-indicator entry shows its own message and falls
            // back to the bot wording only when no text is present. Other entries use the bot
            // wording only for a chatbot participant.
            1 -> {
                val displayName = participants.first().displayName
                when {
                    entryType == ConversationEntryType.ProgressIndicator ->
                        (payload as? EntryPayload.ProgressIndicatorPayload)?.progressIndicator
                            ?.progressMessage?.text
                            ?: stringResource(
                                R.string.smi_progress_indicator_bot,
                                displayName
                            )
                    participants.first().roleType == ParticipantRoleType.Chatbot ->
                        stringResource(
                            R.string.smi_progress_indicator_bot,
                            displayName
                        )
                    else ->
                        stringResource(
                            R.string.smi_progress_indicator_single_participant,
                            displayName
                        )
                }
            }
            // Two participants are named in list order; any other count, including zero, falls
            // through to the generic multiple-participants string.
            2 ->
                stringResource(
                    R.string.smi_progress_indicator_two_participants,
                    participants[0].displayName,
                    participants[1].displayName
                )
            else ->
                stringResource(R.string.smi_progress_indicator_multiple_participants)
        }

/**
 * True when at least one participant has the Agent role; an empty list gives false.
 */
internal val ProgressIndicatorModel.containsAgent: Boolean
    get() = when {
        participants.isEmpty() -> false
        else -> participants.any { participant ->
            participant.roleType == ParticipantRoleType.Agent
        }
    }
