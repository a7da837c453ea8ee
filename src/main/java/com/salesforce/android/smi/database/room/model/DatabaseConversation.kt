/*
 * Stores one conversation per UUID, with its watermark entry ids, activity time and embedded
 * terms, and merges an incoming row over the stored one.
 */
package com.salesforce.android.smi.database.room.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.database.room.model.prechat.DatabaseTermsAndConditions
import java.util.UUID

/**
 * merge fills each null field from the stored row and keeps the larger lastActivityTimestamp. For
 * example, createdAt null over a stored 100 gives 100, and activity 5 over a stored 9 gives 9.
 * Non-null incoming values win, so merging never clears a field back to null.
 */
@Entity
data class DatabaseConversation(
    @PrimaryKey val identifier: UUID,
    val developerName: String,
    val createdAt: Long?,
    val inboundHighWatermarkEntryId: String?,
    val outboundHighWatermarkEntryId: String?,
    @ColumnInfo(defaultValue = "0") val lastActivityTimestamp: Long,
    val preChatSubmissionTimestamp: Long?,
    @Embedded val termsAndConditions: DatabaseTermsAndConditions?,
) {
    /**
     * This row with what it leaves unset taken from the stored row, and the later activity of
     * the two.
     */
    fun merge(stored: DatabaseConversation): DatabaseConversation = copy(
        createdAt = createdAt ?: stored.createdAt,
        inboundHighWatermarkEntryId = inboundHighWatermarkEntryId ?: stored.inboundHighWatermarkEntryId,
        outboundHighWatermarkEntryId = outboundHighWatermarkEntryId ?: stored.outboundHighWatermarkEntryId,
        lastActivityTimestamp = maxOf(lastActivityTimestamp, stored.lastActivityTimestamp),
        preChatSubmissionTimestamp = preChatSubmissionTimestamp ?: stored.preChatSubmissionTimestamp,
        termsAndConditions = termsAndConditions ?: stored.termsAndConditions,
    )
}
