package com.salesforce.android.smi.ui.internal.navigation

import androidx.compose.ui.platform.UriHandler

import com.salesforce.android.smi.ui.UrlDisplayMode

/**
 * Opens links as the configuration's [UrlDisplayMode] says: inline through [openInline], in the
 * external browser through the platform's [androidUriHandler].
 */
internal class InternalUriHandler(
    private val urlDisplayMode: UrlDisplayMode,
    private val androidUriHandler: UriHandler,
    private val openInline: (String) -> Unit,
) : UriHandler {
    override fun openUri(uri: String) = when (urlDisplayMode) {
        UrlDisplayMode.InlineBrowser -> openInline(uri)
        UrlDisplayMode.ExternalBrowser -> androidUriHandler.openUri(uri)
    }
}
