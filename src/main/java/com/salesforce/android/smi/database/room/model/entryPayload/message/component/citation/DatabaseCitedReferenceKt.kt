/*
 * Converts link cited references to flat Room rows and back, moving the link's url into a column
 * of the row itself.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationLink
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReference
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType

/**
 * The when has one branch, for the link variant, so every row built here takes its url from a
 * link.
 */
internal fun CitedReference.asEntity(citationId: Long) = when (this) {
    is CitedReference.LinkCitedReference -> {
        DatabaseCitedReference(
            parentId = citationId,
            citedReferenceType = citedReferenceType,
            // Reach one layer deeper for link cited reference
            url = link.url,
            recordId = recordId,
            label = label
        )
    }
}

/**
 * The stored type picks the variant; the url is wrapped back into a CitationLink, and recordId and
 * label are copied unchanged.
 */
internal fun DatabaseCitedReference.asModel() = when (this.citedReferenceType) {
    CitedReferenceType.Link -> CitedReference.LinkCitedReference(
        link = CitationLink(url = url),
        recordId = recordId,
        label = label
    )
}
