package com.salesforce.android.smi.database.room.model.views

import java.util.UUID

/**
 * Row of the unread-messages view: an unread entry of a conversation.
 */
data class DatabaseUnreadMessageConversationEntries(
    val conversationId: UUID,
    val entryId: String,
)
