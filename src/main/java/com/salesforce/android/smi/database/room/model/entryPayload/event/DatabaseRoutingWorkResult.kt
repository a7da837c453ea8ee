/*
 * Stores the routing work type of an entry, keyed by its own id and tied to the entry by
 * parentEntryId.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.event

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType

@Entity
data class DatabaseRoutingWorkResult(
    @PrimaryKey val id: String,
    val workType: RoutingWorkType,
    val parentEntryId: String,
)
