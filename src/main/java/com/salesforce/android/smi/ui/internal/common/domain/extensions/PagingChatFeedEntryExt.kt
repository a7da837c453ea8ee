package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState
import kotlinx.coroutines.flow.Flow

/**
 * A helper extension method that calls the library's collectAsLazyPagingItems function and
 * passes the resulting paging state to the [updateBlock].
 */
@Composable
internal fun Flow<PagingData<ChatFeedEntry>>.collectAsLazyPagingItems(
    updateBlock: (ChatFeedPagingState) -> Unit,
): LazyPagingItems<ChatFeedEntry> {
    // This runs on every composition, so updateBlock gets the current snapshot each time, not only
    // when it changes.
    val pagingItems = collectAsLazyPagingItems()

    // Trigger state update
    updateBlock(pagingItems.getAsState())

    return pagingItems
}

/**
 * Only the refresh and prepend load states are captured; append state is left out.
 */
internal fun LazyPagingItems<ChatFeedEntry>.getAsState(): ChatFeedPagingState =
    ChatFeedPagingState(loadState.refresh, loadState.prepend, itemSnapshotList)

/**
 * Looks for an item at the requested position. Returns the item if it exists, or returns `null`.
 * Please note that this method **doesn't trigger any loads**, so it can only see previously
 * loaded items.
 */
internal fun LazyPagingItems<ChatFeedEntry>.peekOrNull(index: Int): ChatFeedEntry? {
    // Indexes at or beyond the loaded snapshot size return null without calling peek.
    return index.takeIf { it < itemSnapshotList.size }?.let { peek(it) }
}

/**
 * Looks for the first item matching [predicate] returning its index if it exists, or returns
 * `null`. Please note that this method **doesn't trigger any loads**, so it can only see
 * previously loaded items.
 */
internal fun LazyPagingItems<ChatFeedEntry>.findIndex(predicate: (ChatFeedEntry?) -> Boolean): Int? {
    // The snapshot can hold null placeholders for unloaded positions, so the predicate must accept
    // null.
    for (i in itemSnapshotList.indices) {
        val item = itemSnapshotList[i]
        if (predicate(item)) {
            return i
        }
    }
    return null
}

/**
 * Only ConversationEntryModel entries can match; every other entry type gives a null id, which
 * never equals a String.
 */
internal fun LazyPagingItems<ChatFeedEntry>.findIndexByEntryId(entryId: String): Int? =
    findIndex { (it as? ChatFeedEntry.ConversationEntryModel)?.entryId == entryId }

/**
 * Returns the entry only when it is a loaded, unread ComposedEntryModel; anything else gives null.
 */
internal fun LazyPagingItems<ChatFeedEntry>.peekUnreadOrNull(index: Int): InternalChatFeedEntry.ComposedEntryModel? {
    val item = peekOrNull(index)
    return if (item is InternalChatFeedEntry.ComposedEntryModel && item.isUnread) {
        item
    } else {
        null
    }
}
