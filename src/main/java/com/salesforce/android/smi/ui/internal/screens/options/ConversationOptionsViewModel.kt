/*
 * Drives the conversation options screen through three lazily shared state flows: menu items
 * derived from the conversation, search matches derived from the query and the paged feed, and
 * recent queries from a repository. The caller supplies the source flows and the reply and
 * navigation callbacks. User actions set the query, send a menu reply or open a search hit, and
 * the last two then navigate to the chat feed.
 */
package com.salesforce.android.smi.ui.internal.screens.options

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState
import com.salesforce.android.smi.ui.internal.common.domain.RecentSearchHistoryRepository
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import com.salesforce.android.smi.ui.internal.common.domain.extensions.rawText
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class ConversationOptionsViewModel(
    conversation: Flow<Result<Conversation?>>,
    pagedItems: Flow<ChatFeedPagingState>,
    private val sendReply: (OptionItem) -> Unit,
    private val onBack: () -> Unit,
    private val onNavigate: (ChatFeedDestination) -> Unit,
    private val recentSearchHistoryRepository: RecentSearchHistoryRepository = RecentSearchHistoryRepository.getInstance(Unit)
) : ViewModel() {

    val recentQueries = recentSearchHistoryRepository.recentQueries.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = emptyList()
    )

    /**
     * Only Success results update the list, so loading or error emissions keep the last value. A
     * null conversation gives an empty list, and each participant without a client menu adds
     * nothing, so participants with 2 and 0 items yield 2.
     */
    val menuItems = conversation.filterIsInstance<Result.Success<Conversation?>>()
        .map { it.data?.activeParticipants?.flatMap { participant -> participant.clientMenu?.optionItems ?: emptyList() } ?: emptyList() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = emptyList()
        )

    private val _query = MutableStateFlow(String.EMPTY_STRING)
    val query = _query.asStateFlow()

    /**
     * Recomputes on every query or paging change and keeps non-System Message entries whose raw
     * text contains the query, ignoring case. An empty query matches every such entry with
     * non-null text, and a null snapshot gives an empty list.
     */
    val searchResults = combine(query, pagedItems) { query, pagingState ->
        pagingState.itemSnapshotList?.items
            ?.filterIsInstance<InternalChatFeedEntry.ComposedEntryModel>()
            ?.filter { composedEntry ->
                composedEntry.contentType == "Message" &&
                        composedEntry.sender.roleType != ParticipantRoleType.System &&
                        composedEntry.rawText?.contains(query, ignoreCase = true) == true
            } ?: emptyList()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = emptyList()
    )

    fun selectMenuItem(optionItem: OptionItem) {
        sendReply(optionItem)
        onNavigate(ChatFeedDestination.ChatFeed(null))
    }

    /**
     * Stores the query in effect when the hit was tapped, then opens the chat feed at that entry's
     * id.
     */
    fun selectSearchResult(entry: ChatFeedEntry.ConversationEntryModel) {
        recentSearchHistoryRepository.addRecentQuery(query.value)
        onNavigate(ChatFeedDestination.ChatFeed(entry.entryId))
    }

    fun removeRecentQuery(index: Int) {
        recentSearchHistoryRepository.removeRecentQuery(index)
    }

    companion object Factory

    fun submitQuery(query: String) {
        _query.value = query
    }
}
