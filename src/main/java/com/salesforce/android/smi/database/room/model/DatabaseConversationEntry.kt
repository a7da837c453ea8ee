package com.salesforce.android.smi.database.room.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import java.util.UUID

/**
 * One stored entry. identifier is unique across the table (streaming tokens point at it); the
 * payload tables point at entryId.
 */
@Entity
data class DatabaseConversationEntry(
    val senderDisplayName: String,
    val conversationId: UUID,
    val identifier: String,
    val entryType: ConversationEntryType,
    val transcriptedTimestamp: Long?,
    val timestamp: Long,
    val status: ConversationEntryStatus,
    @Embedded val error: DatabaseNetworkError?,
    @PrimaryKey val entryId: String,
    @ColumnInfo(defaultValue = "true") val isDirty: Boolean = true,
)
