/*
 * Lays out the chat feed as a weighted column area holding a reversed lazy list, with the service
 * banner above it and an unread badge floating over its bottom-end corner. Entries come from
 * LazyPagingItems and are routed by type to their containers. Three sources move one
 * LazyListState: the one-time focus scroll, the jump to the bottom for new outbound entries, and
 * the badge tap. The EntryFocusState is provided to every row through LocalEntryFocusState.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isScrolledBack
import com.salesforce.android.smi.ui.internal.common.domain.extensions.scrollToBottom
import com.salesforce.android.smi.ui.internal.common.domain.extensions.scrollToEntryId
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.EntryFocusState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.LocalEntryFocusState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.ProgressIndicatorEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading.PageBreakPlaceholder
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import kotlinx.coroutines.launch

/**
 * The feed itself: the paged entries newest first from the bottom (reverse layout, so index 0 is
 * the bottom), the progress indicator below them and a page placeholder above them while earlier
 * entries remain. It opens on [entryId] (or the bottom), goes back to the bottom for each new
 * outbound entry, hands every shown entry to [onRead], and shows the service banner above and the
 * unread badge once scrolled back.
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
@Composable
internal fun ColumnScope.ChatFeed(
    openedTimestamp: Long,
    pagingItems: LazyPagingItems<ChatFeedEntry>,
    progressIndicator: ChatFeedEntry.ProgressIndicatorModel?,
    unreadMessages: Int,
    networkIndicatorState: NetworkIndicatorManager.NetworkIndicatorState,
    isWithinHours: Boolean,
    entryId: String?,
    lastOutboundEntry: ChatFeedEntry?,
    hasMoreEntries: Boolean,
    onRead: (ChatFeedEntry) -> Unit,
    onRetry: (ChatFeedEntry) -> Unit,
    onNavigate: (ChatFeedDestination) -> Unit,
    onSelection: (OptionItem) -> Unit,
) {
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Keyed on entryId, so a new requested entry gets a fresh state with isScrolled false, and
    // with it its own focus scroll.
    val focusState = remember(entryId) { EntryFocusState(entryId) }

    // Once entries are there, the feed opens on the requested entry (or the bottom), once.
    LaunchedEffect(focusState, pagingItems.itemCount > 0) {
        // The effect restarts whenever the count moves between zero and non-zero. The isScrolled
        // guard means only the first run with entries scrolls: a reload from 5 to 0 and back to 5
        // items does not scroll again.
        if (pagingItems.itemCount > 0 && !focusState.isScrolled) {
            listState.scrollToEntryId(entryId, pagingItems)
            focusState.setScrolled(true)
        }
    }
    // This is captured once, so an outbound entry already present when the feed opens does not
    // pull the list down. If the feed opens with key "a", nothing happens; when "b" is sent, the
    // key differs and the list scrolls to the bottom.
    val initialOutboundKey = remember { lastOutboundEntry?.keyId }
    LaunchedEffect(lastOutboundEntry?.keyId) {
        if (lastOutboundEntry != null && lastOutboundEntry.keyId != initialOutboundKey) listState.scrollToBottom()
    }

    ServiceUnavailableBanner(networkIndicatorState, isWithinHours)
    Box(modifier = Modifier.weight(1f)) {
        CompositionLocalProvider(LocalEntryFocusState provides focusState) {
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(horizontal = SMIDimens.Padding.dp12),
                state = listState,
                reverseLayout = true,
            ) {
                // Declared before the entries, so with reverse layout it sits at the very bottom,
                // below the newest entry.
                item(key = "ProgressIndicator") { ProgressIndicatorEntry(progressIndicator) }
                // Stable keys from keyId keep each row's state while pages load. contentType lets
                // rows of the same kind reuse each other's compositions.
                items(
                    count = pagingItems.itemCount,
                    key = pagingItems.itemKey { it.keyId },
                    contentType = pagingItems.itemContentType { it.contentType },
                ) { index ->
                    when (val entry = pagingItems[index]) {
                        is InternalChatFeedEntry.ComposedEntryModel -> {
                            // Keyed on keyId and status, so onRead runs again when this entry's
                            // status changes, but not on every recomposition.
                            LaunchedEffect(entry.keyId, entry.status) { onRead(entry) }
                            ConversationEntryContainer(entry, onRetry, onNavigate, onSelection)
                        }
                        is InternalChatFeedEntry.AutomatedEntryModel -> {
                            LaunchedEffect(entry.keyId, entry.status) { onRead(entry) }
                            AutomatedEntryContainer(entry)
                        }
                        is InternalChatFeedEntry.IgnoredEntryModel, null -> {}
                        else -> SyntheticEntryContainer(entry, onNavigate)
                    }
                }
                // Declared last, so it appears at the top, above the oldest loaded entry, only
                // while more pages remain.
                if (hasMoreEntries) {
                    item(key = "PageBreakPlaceholder") { PageBreakPlaceholder() }
                }
            }
        }
        // Shown only while the list is scrolled away from the bottom. A tap brings the list back
        // to the bottom.
        NotificationBadge(
            visible = listState.isScrolledBack,
            unreadCount = unreadMessages,
            modifier = Modifier.align(Alignment.BottomEnd),
        ) {
            // Click handlers are not coroutines, so the scroll runs in the remembered scope, which
            // is cancelled when the feed leaves composition.
            scope.launch { listState.scrollToBottom() }
        }
    }
}
