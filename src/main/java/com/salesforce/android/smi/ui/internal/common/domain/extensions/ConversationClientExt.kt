/*
 * Builds the chat feed for a conversation client and exposes helpers for its progress indicator,
 * open timestamp and throttled client. Successful pages of conversation entries are combined with
 * the latest conversation. They are mapped to feed entries, then pass through two separator
 * passes: the first adds the pre-chat submission card, the second groups entries and adds
 * date-break headers.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.ProgressIndicatorManager
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedSeparators
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * Because of combine, output starts only after both flows have emitted, and repeats whenever
 * either emits; failed paging results are dropped.
 */
internal fun ConversationClient.conversationEntriesPagingData(
    conversationFlow: Flow<Result<Conversation>>
): Flow<PagingData<ChatFeedEntry>> {
    return conversationEntriesPaged()
        .filterIsInstance<Result.Success<PagingData<ConversationEntry>>>()
        .map { it.data }
        .combine(conversationFlow) { pagingData, conversation ->
            pagingData
                .map { it.asChatFeedEntry }
                .insertSeparators<ChatFeedEntry, ChatFeedEntry>(
                    terminalSeparatorType = TerminalSeparatorType.SOURCE_COMPLETE
                ) { next, previous ->
                    // insert the PreChatSubmission Card into the Conversation if needed
                    conversation.data?.let {
                        // With no conversation data, this position gets no card.
                        conversationSeparators.insertPreChatSubmissionCard(previous, next, it)
                    }
                }
                .insertSeparators<ChatFeedEntry, ChatFeedEntry>(
                    terminalSeparatorType = TerminalSeparatorType.SOURCE_COMPLETE
                ) { next, previous ->
                    conversationSeparators.groupConversationEntries(
                        previous as? InternalChatFeedEntry.ComposedEntryModel,
                        next as? InternalChatFeedEntry.ComposedEntryModel
                    )
                    // Non-composed entries reach grouping as null; the grouping call's return
                    // value is unused, so only the date-break header becomes the separator.
                    conversationSeparators.insertDateBreakHeader(previous, next)
                }
        }
}

/**
 * Each call constructs a new ProgressIndicatorManager for the given scope.
 */
internal fun ConversationClient.progressIndicator(scope: CoroutineScope) =
    ProgressIndicatorManager(scope, this).progressIndicator

/**
 * Not stored: every read returns the current time in milliseconds.
 */
internal val ConversationClient.openedTimestamp
    get() = Date().time
/**
 * Each access builds a fresh instance stamped with the time of that access.
 */
private val ConversationClient.conversationSeparators: ChatFeedSeparators
    get() = ChatFeedSeparators(openedTimestamp = openedTimestamp)

internal val ConversationClient.throttled: ThrottledConversationClient
    get() = ThrottledConversationClient.getIdempotentInstance(this)
