package com.salesforce.android.smi.database.room.model.partialEntities

import java.util.UUID

/**
 * Partial update of DatabaseConversation: only outboundHighWatermarkEntryId, keyed on identifier.
 */
data class ConversationOutboundHighWatermarkUpdate(
    val identifier: UUID,
    val outboundHighWatermarkEntryId: String,
)
