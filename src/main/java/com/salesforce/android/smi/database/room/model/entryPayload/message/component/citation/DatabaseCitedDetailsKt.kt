/*
 * Converts cited details between the domain model and Room rows. Each direction is an exhaustive
 * when with a single branch, so a new subtype or type value must be handled in both functions
 * before they compile.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetails
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType

internal fun CitedDetails.asEntity(citationId: Long): DatabaseCitedDetailsWithRelated = when (this) {
    is CitedDetails.InlineMetadataCitedDetails -> {
        // The details row stores only the parent id and type, while each inline metadata item
        // becomes its own row.
        val entity = DatabaseCitedDetails(parentId = citationId, citedDetailsType = this.citedDetailsType)
        DatabaseCitedDetailsWithRelated(
            entity = entity,
            inlineMetadata = this.inlineMetadata.map { it.asEntity(citedDetailsId = entity.parentId) }
        )
    }
}

/**
 * The stored type picks which domain variant to rebuild.
 */
internal fun DatabaseCitedDetailsWithRelated.asModel(): CitedDetails.InlineMetadataCitedDetails = when (this.entity.citedDetailsType) {
    CitedDetailsType.InlineMetadata -> CitedDetails.InlineMetadataCitedDetails(
        inlineMetadata = this.inlineMetadata.map { it.asModel() }
    )
}
