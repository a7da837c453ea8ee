package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.salesforce.android.smi.ui.ChatFeedEntry
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

/**
 * Scroll to the first item if the list can scroll backward
 */
internal suspend fun LazyListState.scrollToBottom() {
    // Index 0 is treated as the bottom here, so nothing happens when already there.
    if (canScrollBackward) {
        scrollToItem(0, 0)
    }
}

/**
 * Scroll to specific entry, or to the bottom if it can't be found
 */
internal suspend fun LazyListState.scrollToEntryId(entryId: String?, items: LazyPagingItems<ChatFeedEntry>) {
    // A null entryId, or an index lookup that returns null, falls back to scrolling to the bottom.
    entryId?.let { items.findIndexByEntryId(entryId) }
        ?.run {
            scrollToItem(this, 0)
        }
        ?: run {
            scrollToBottom()
        }
}

/**
 * Scroll to bottom if requested and the items are not loading
 */
internal suspend fun LazyListState.scrollToBottom(
    items: LazyPagingItems<Any>,
    shouldScroll: () -> Boolean,
) {
    // Scrolls only once the source refresh is idle, so the position is not applied to a list still
    // being replaced.
    val loaded = items.loadState.source.refresh is LoadState.NotLoading
    if (shouldScroll() && loaded) {
        scrollToBottom()
    }
}

/**
 * Whether the first fully visible item is at least five items away from the first item.
 */
internal val LazyListState.isScrolledBack: Boolean
    get() = firstFullyVisibleItemIndex >= 5

/**
 * Finds correct index of the first fully visible item taking collapsing items into account.
 * In case there is no any item available, returns zero.
 */
internal val LazyListState.firstFullyVisibleItemIndex: Int
    get() {
        // A zero offset means the first visible item is fully shown. Otherwise it is partly
        // scrolled off and the next index is the first full one. Example: index 3 with offset 12
        // in 10 items gives 4. An empty list clamps -1 up to 0.
        val emptyLastItem = firstVisibleItemScrollOffset == 0
        return when (emptyLastItem) {
            true -> {
                firstVisibleItemIndex
            }
            false -> {
                (firstVisibleItemIndex + 1).coerceAtMost(layoutInfo.totalItemsCount -1).coerceAtLeast(0)
            }
        }
    }
