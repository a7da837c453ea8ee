package com.salesforce.android.smi.ui.internal.common.domain

import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry

/**
 * Holds the paging state that drives the chat feed UI.
 * @param refreshState holds the [LoadState] for the first attempt when loading the entries into the UI
 * @param prependState holds the [LoadState] for the prepending entries to the UI
 * @param itemSnapshotList holds a snapshot [ItemSnapshotList] of the [ChatFeedEntry] loaded
 */
internal data class ChatFeedPagingState(
    val refreshState: LoadState = LoadState.NotLoading(false),
    private val prependState: LoadState = LoadState.NotLoading(false),
    val itemSnapshotList: ItemSnapshotList<ChatFeedEntry>? = null
) {
    val midSessionErrorEntry: InternalChatFeedEntry.ComposedEntryModel?
        get() {
            val itemList = itemSnapshotList ?: return null

            // The first outbound entry in the snapshot is taken as the user's latest.
            val lastUserEntryIndex = itemList.indexOfFirst {
                (it as? InternalChatFeedEntry.ComposedEntryModel)?.isOutboundEntry == true
            }

            // If last user entry doesn't exist or doesn't have an expectation failed error then entry isn't a midSession prechat trigger
            if (lastUserEntryIndex == -1) {
                return null
            }

            val lastEntryError = itemList.indexOfFirst {
                (it as? InternalChatFeedEntry.ComposedEntryModel)?.isOutboundEntry == true &&
                    it.error is NetworkError.ExpectationFailedError
            }

            // An ExpectationFailedError on any other outbound entry is ignored; only the first
            // outbound entry's error counts.
            if (lastEntryError != lastUserEntryIndex) {
                return null
            }

            // The cast holds because this index matched an "is ComposedEntryModel" check above.
            return itemList[lastUserEntryIndex] as InternalChatFeedEntry.ComposedEntryModel
        }

    fun isMidSessionPreChatRequired(): Boolean {
        return midSessionErrorEntry != null
    }

    fun getEntryById(entryId: String): ChatFeedEntry.ConversationEntryModel? {
        // Null when there is no snapshot or no match; with duplicate ids the first match wins.
        return itemSnapshotList?.firstOrNull {
            (it as? ChatFeedEntry.ConversationEntryModel)?.entryId == entryId
        } as ChatFeedEntry.ConversationEntryModel?
    }
}
