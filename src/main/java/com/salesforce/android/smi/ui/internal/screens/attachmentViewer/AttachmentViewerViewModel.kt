/*
 * Turns the shared attachments flow into state the viewer reads at once. Both flows start eagerly,
 * so they begin collecting when the view model is created.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset

/** The attachments the viewer pages through, and the page it opens on: the one with [startAttachmentId]. */
internal class AttachmentViewerViewModel(
    startAttachmentId: String?,
    attachments: Flow<List<FileAsset>>,
) : ViewModel() {
    /**
     * Starts as an empty list until the source emits, so the viewer may first see no pages.
     */
    private val attachmentsList = attachments.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * An id that is not found gives -1, which is raised to 0; for example, with ids [a, b, c], "b"
     * gives 1 and "z" gives 0. The index is recomputed whenever the list changes.
     */
    private val initialIndex = attachmentsList
        .map { list -> list.indexOfFirst { it.id == startAttachmentId }.coerceAtLeast(0) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    fun getAttachmentsList(): StateFlow<List<FileAsset>> = attachmentsList

    fun getInitialIndex(): StateFlow<Int> = initialIndex
}
