/*
 * Holds a cited URL as text; uri parses it through URLUtils on each read and may be null.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

import android.net.Uri
import com.salesforce.android.smi.common.internal.util.URLUtils

data class CitationLink(
    val url: String,
) {
    val uri: Uri?
        get() = with(URLUtils) { url.toUriOrNull }
}
