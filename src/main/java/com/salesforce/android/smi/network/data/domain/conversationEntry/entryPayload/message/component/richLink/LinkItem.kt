/*
 * A link with a title to show.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink

import android.net.Uri
import com.salesforce.android.smi.common.internal.util.URLUtils
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

data class LinkItem(
    val url: String,
    val titleItem: TitleItem,
) {
    /**
     * Parsed from url on every read, since the getter has no backing field; null when URLUtils
     * gives none.
     */
    val uri: Uri?
        get() = with(URLUtils) { url.toUriOrNull }
}
