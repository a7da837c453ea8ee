/*
 * Kinds of citation placement; InlineMetadataCitedDetails reports InlineMetadata, the only one.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

enum class CitedDetailsType {
    InlineMetadata
}
