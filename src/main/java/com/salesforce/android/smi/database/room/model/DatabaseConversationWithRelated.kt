package com.salesforce.android.smi.database.room.model

import androidx.room.Embedded
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabasePreChatFieldWithChoiceList
import com.salesforce.android.smi.database.room.model.views.DatabaseActiveParticipant

/**
 * A conversation with its participants, pre-chat fields, watermark entries, active participants,
 * last activity entry, unread entries and the entries carrying client menus.
 */
data class DatabaseConversationWithRelated(
    @Embedded val conversation: DatabaseConversation,
    val participants: List<DatabaseParticipantWithRelated>,
    val preChatFields: List<DatabasePreChatFieldWithChoiceList>,
    val inboundHighWatermarkEntry: DatabaseConversationEntryWithRelated?,
    val outboundHighWatermarkEntry: DatabaseConversationEntryWithRelated?,
    val activeParticipants: List<DatabaseActiveParticipant>,
    val lastActivity: DatabaseConversationEntryWithRelated?,
    val unreadMessages: List<DatabaseConversationEntryWithRelated>,
    val clientMenuEntries: List<DatabaseConversationEntryWithRelated>,
)
