package com.salesforce.android.smi.ui.internal.common.domain

import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.toInactive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * Manages and coordinates the display state and timeouts of ProgressIndicator events.
 *
 * @param scope allows for launching new coroutines and manage their lifecycle.
 * @param conversationClient An instance of [ConversationClient] to observe related events.
 */
internal class ProgressIndicatorManager(private val scope: CoroutineScope, conversationClient: ConversationClient) {
    companion object {
        /**
         * Values are in milliseconds: 5000 is 5 seconds for typing and 120000 is 2 minutes for
         * other indicators.
         */
        private const val timeoutForAgentTyping = 5000L
        private const val timeoutForAgentWaiting = 120000L
    }

    // Cached source entries for displaying various ProgressIndicators
    // for entries which are still active.
    // Keyed by the Subject value in the Sender of ProgressIndicator.
    internal val sourceEntries = mutableMapOf<String, ChatFeedEntry.ProgressIndicatorModel>()

    // Retains Timeout jobs in the scenario where ProgressIndicator events
    // get overridden with Inactive events
    private val timeoutJobs = hashMapOf<String, Job>()

    // Emits inactive ProgressIndicators once their timeouts expire
    internal val timeoutFlow: MutableSharedFlow<ChatFeedEntry.ProgressIndicatorModel> = MutableSharedFlow()

    /**
     * Processes and emits ProgressIndicator events as Data.
     */
    val progressIndicator: Flow<ChatFeedEntry.ProgressIndicatorModel> =
        merge(
            conversationClient
                .events
                // Filters only for ProgressIndicator events
                .filterIsInstance<CoreEvent.ConversationEvent.ProgressIndicator>()
                .map {
                    ChatFeedEntry.ProgressIndicatorModel(
                        sourceEntry = it.conversationEntry,
                        typingEntries = when (it.conversationEntry.entryType != ConversationEntryType.TypingStoppedIndicator) {
                            // A TypingStoppedIndicator gets empty typingEntries, while any other
                            // entry type lists itself.
                            true -> listOf(it.conversationEntry)
                            false -> emptyList()
                        },
                    )
                }
                // Only events with a timestamp occurring within the last
                // 5 seconds will pass through
                .filter {
                    DateUtils.isWithinFiveSeconds(it.timestamp)
                },
            // Also handles the inactive entries emitted by expired timeouts
            timeoutFlow,
        )
            .map { progressIndicatorModel ->
                val subject = progressIndicatorModel.sender.subject
                when (progressIndicatorModel.isActive) {
                    // Reset the timeout
                    true -> {
                        startTimeout(progressIndicatorModel)
                        sourceEntries[subject] = progressIndicatorModel
                    }
                    // Permanently cancelled
                    false -> {
                        cancelTimeout(subject)
                        sourceEntries.remove(subject)
                    }
                }
                // typingEntries holds every subject that is still active, not just this event's
                // subject, so one subject going inactive leaves the others displayed.
                ChatFeedEntry.ProgressIndicatorModel(
                    sourceEntry = progressIndicatorModel,
                    typingEntries = sourceEntries.toList().map { it.second },
                )
            }

    /**
     * Cancelling and removing a subject that has no job does nothing, so this is safe to call
     * before any timeout has started.
     */
    private fun cancelTimeout(subject: String) {
        timeoutJobs[subject]?.cancel()
        timeoutJobs.remove(subject)
    }

    private fun startTimeout(progressIndicatorModel: ChatFeedEntry.ProgressIndicatorModel) {
        val subject = progressIndicatorModel.sender.subject
        // The previous job is cancelled before a new one is stored, so a repeated active event
        // restarts the countdown and a stale timer cannot mark the subject inactive early.
        cancelTimeout(subject)
        timeoutJobs[subject] =
            scope.launch {
                delay(
                    when (progressIndicatorModel.isTypingIndicatorEntry()) {
                        // Timeout faster for agent typing indicators
                        true -> timeoutForAgentTyping
                        // Timeout longer for other progress indicators
                        false -> timeoutForAgentWaiting
                    },
                )
                // This inactive model goes back through timeoutFlow into the merged map above,
                // where the false branch drops the subject from sourceEntries and timeoutJobs.
                // With no replay or buffer, it is dropped if nothing is collecting.
                timeoutFlow.emit(progressIndicatorModel.toInactive)
            }
    }
}
