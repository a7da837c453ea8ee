package com.salesforce.android.smi.ui.internal.screens.attachmentViewer

import kotlinx.coroutines.flow.Flow

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset

/** What the attachment viewer reads from the view model it shares with the chat feed. */
internal interface AttachmentViewerRouteShared {
    /** The feed's image attachments, in feed order. */
    val attachments: Flow<List<FileAsset>>
}
