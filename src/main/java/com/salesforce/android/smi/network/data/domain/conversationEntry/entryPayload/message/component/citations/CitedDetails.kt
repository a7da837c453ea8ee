package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

/**
 * How a citation is placed in the text; in JSON its kind is the "citedDetailsType" key.
 */
sealed class CitedDetails {
    abstract val citedDetailsType: CitedDetailsType

    data class InlineMetadataCitedDetails(
        val inlineMetadata: List<CitedInlineMetadata>,
    ) : CitedDetails() {
        override val citedDetailsType: CitedDetailsType
            get() = CitedDetailsType.InlineMetadata
    }
}
