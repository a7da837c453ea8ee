package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager

/**
 * An immutable object that encapsulates any data displayed in the ChatFeed.
 *
 * @see ChatFeedStateManager
 *
 * @property chatState the chat state that should be used to construct the ChatFeed UI.
 * @property openedTimestamp the time that the chat was opened in milliseconds.
 * @property attachmentButtonEnabled true if the end user is allowed to send attachments (Image, File, etc), otherwise false.
 * @property progressIndicator indicates that the agent is actively typing.
 * @property unreadMessageCount the current number of unread messages.
 * @property networkIndicatorState the current state of the network connectivity indicator.
 * @property businessHours true if the Customer Support's business hours are open.
 * @property openToEntryId the chat entry that should be scrolled to.
 * @property lastOutboundEntry the most recent entry sent by the Customer.
 */
internal data class ChatFeedState(
    val chatState: ChatFeedStateManager.ChatState,
    val openedTimestamp: Long,
    val attachmentButtonEnabled: Boolean,
    val progressIndicator: ChatFeedEntry.ProgressIndicatorModel?,
    val unreadMessageCount: Int,
    val networkIndicatorState: NetworkIndicatorManager.NetworkIndicatorState,
    val businessHours: Boolean,
    val openToEntryId: String?,
    val lastOutboundEntry: ChatFeedEntry?
)
