package com.salesforce.android.smi.database.room.model.partialEntities

import java.util.UUID

/**
 * Partial update of DatabaseConversation: only inboundHighWatermarkEntryId, keyed on identifier.
 */
data class ConversationInboundHighWatermarkUpdate(
    val identifier: UUID,
    val inboundHighWatermarkEntryId: String,
)
