package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.Citation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent

/**
 * Helper to ensure we keep the parent relation when inserting a new citation.
 */
internal suspend fun Citation.asEntity(parentEntryId: String, insert: suspend (DatabaseCitation) -> Long): DatabaseCitationWithRelated {
    // The citation row is inserted first so its generated id exists before any child rows are
    // built.
    val entity = DatabaseCitation(parentEntryId = parentEntryId)
    // The returned id becomes the parentId of the cited reference and cited details rows.
    val entityId = insert(entity)

    // Override the passed in entity with a new copy that have a correct id
    val validEntity = entity.copy(id = entityId)
    // Built from the copy, so children never carry the placeholder id 0.
    return asEntity(validEntity)
}

/**
 * Converts a domain-level [Citation] to a [DatabaseCitationWithRelated] representation for Room.
 */
internal fun Citation.asEntity(entity: DatabaseCitation): DatabaseCitationWithRelated = DatabaseCitationWithRelated(
    entity = entity,
    citedReference = citedReference.asEntity(citationId = entity.id),
    citedDetails = citedDetails?.asEntity(citationId = entity.id)
)

/**
 * Converts a [DatabaseCitationWithRelated] to its domain-level [Citation] model.
 */
internal fun DatabaseCitationWithRelated.asModel(): Citation = Citation(
    citedReference = citedReference.asModel(),
    citedDetails = citedDetails?.asModel()
)

/**
 * Converts a list of DatabaseCitationWithRelated to a domain-level [CitationContent].
 * Returns null if the input list is null or empty.
 */
internal fun List<DatabaseCitationWithRelated>?.asModel(): CitationContent? = if (this.isNullOrEmpty()) {
    // Both null and empty give null, so an entry with no citations has no citation content.
    null
} else {
    // Order follows the input list.
    CitationContent(citations = this.map { it.asModel() })
}
