/*
 * Stores a routing result for an entry, keyed by its own id and tied to the entry by
 * parentEntryId.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.event

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType

/**
 * estimatedWaitTime is embedded, so its fields are columns of this table; Room reads it back as
 * null when all those columns are null.
 */
@Entity
data class DatabaseRoutingResult(
    @PrimaryKey val id: String,
    val recordId: String,
    val failureType: RoutingFailureType,
    val routingType: RoutingType,
    @ColumnInfo(defaultValue = "") val failureReason: String,
    @Embedded val estimatedWaitTime: EstimatedWaitTime?,
    val parentEntryId: String,
)
