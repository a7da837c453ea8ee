package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

/**
 * The cited source; in JSON its kind is the "citedReferenceType" key.
 */
sealed class CitedReference {
    abstract val citedReferenceType: CitedReferenceType

    data class LinkCitedReference(
        val link: CitationLink,
        val recordId: String? = null,
        val label: String? = null,
    ) : CitedReference() {
        override val citedReferenceType: CitedReferenceType
            get() = CitedReferenceType.Link
    }
}
