/*
 * Cited-details row holding its parent citation id and the details type that asModel switches on.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType

data class DatabaseCitedDetails(
    val parentId: Long,
    val citedDetailsType: CitedDetailsType
)
