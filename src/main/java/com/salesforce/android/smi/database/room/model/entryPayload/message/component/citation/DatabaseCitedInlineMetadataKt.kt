/*
 * Copies claim and offset between domain inline metadata and its row.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedInlineMetadata

/**
 * Only the parent id is set; the row id stays at its default 0.
 */
internal fun CitedInlineMetadata.asEntity(citedDetailsId: Long) = DatabaseCitedInlineMetadata(
    parentId = citedDetailsId,
    claim = claim,
    citedLocationOffset = citedLocationOffset
)

/**
 * Both ids are dropped when going back to the domain model.
 */
internal fun DatabaseCitedInlineMetadata.asModel() = CitedInlineMetadata(
    claim = claim,
    citedLocationOffset = citedLocationOffset
)
