/*
 * Maps an image request's Uri to a PdfPageReference for its first page when the context reports
 * the PDF MIME type, so a fetcher for PdfPageReference can render it; any other Uri passes through
 * unchanged.
 */
package com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf

import android.net.Uri

import coil3.map.Mapper
import coil3.request.Options

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.internal.common.domain.extensions.asPdfPageReference
import com.salesforce.android.smi.ui.internal.common.domain.extensions.mimeTypeOf

internal object PdfMapper : Mapper<Uri, Any> {
    override fun map(data: Uri, options: Options): Any? =
        if (options.context.mimeTypeOf(data) == FileAsset.PdfAsset.PdfMimeType.PDF.value) {
            data.asPdfPageReference(0)
        } else {
            data
        }
}
