/*
 * Delegates to RichLinkEntry with isInbound false, passing entryId, title and the possibly null
 * uri unchanged.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import android.net.Uri

import androidx.compose.runtime.Composable

@Composable
fun SystemMessageWebViewEntry(
    entryId: String,
    title: String,
    uri: Uri?,
) {
    RichLinkEntry(
        isInbound = false,
        entryId = entryId,
        title = title,
        uri = uri,
    )
}
