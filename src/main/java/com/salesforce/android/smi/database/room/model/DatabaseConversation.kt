package com.salesforce.android.smi.database.room.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.database.room.model.prechat.DatabaseTermsAndConditions
import java.util.UUID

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
)
