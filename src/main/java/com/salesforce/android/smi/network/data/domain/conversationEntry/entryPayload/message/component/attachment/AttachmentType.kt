/*
 * Defines the attachment kinds a value can take: Image, Pdf, Unknown.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment

enum class AttachmentType {
    Image,
    Pdf,
    Unknown
}
