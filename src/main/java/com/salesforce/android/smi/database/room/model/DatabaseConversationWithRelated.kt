package com.salesforce.android.smi.database.room.model

import androidx.room.Embedded
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabasePreChatFieldWithChoiceList
import com.salesforce.android.smi.database.room.model.views.DatabaseActiveParticipant

/**
 * A conversation with its participants, pre-chat fields, watermark entries, active participants,
 * last activity entry, the participant-change entries of the active participants (their client
 * menus) and the unread entries.
 */
data class DatabaseConversationWithRelated(
    @Embedded val conversation: DatabaseConversation,
    val participants: List<DatabaseParticipantWithRelated>,
    val preChatFields: List<DatabasePreChatFieldWithChoiceList>,
    val inboundHighWatermarkEntry: DatabaseConversationEntryWithRelated?,
    val outboundHighWatermarkEntry: DatabaseConversationEntryWithRelated?,
    val activeParticipants: List<DatabaseActiveParticipant>,
    val lastActivity: DatabaseConversationEntryWithRelated?,
    val clientMenuEntries: List<DatabaseConversationEntryWithRelated>,
    val unreadMessages: List<DatabaseConversationEntryWithRelated>,
)
