package com.salesforce.android.smi.database.storage

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.asEntity
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent

/**
 * Takes a CitationContent from network entry and saves the relevant fields and relationships
 */
internal class CitationSaver(
    private val citationContent: CitationContent,
    private val entryId: String,
    private val store: InternalConversationEntryStore,
) {
    /**
     * Saves the CitationContent contents into the database.
     */
    suspend operator fun invoke() {
        // An empty citations list writes nothing; every citation is saved under the same entryId.
        for (citation in citationContent.citations) {
            val relatedEntities = citation.asEntity(
                entryId,
            ) { entity ->
                // Saves the citation itself
                store.coreDatabase.citationDao().save(entity)
            }
            store.coreDatabase.citedReferenceDao().save(relatedEntities.citedReference)
            // Details are optional; when they are null, neither the details row nor its inline
            // metadata is saved, but the cited reference above still is.
            relatedEntities.citedDetails?.let {
                store.coreDatabase.citedDetailsDao().save(it.entity)
                store.coreDatabase.citedInlineMetadataDao().save(it.inlineMetadata)
            }
        }
    }
}
