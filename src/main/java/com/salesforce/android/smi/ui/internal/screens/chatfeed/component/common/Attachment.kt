package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import android.net.Uri

/**
 * A wrapper for an attachment's uri and mimeType.
 */
data class Attachment(val uri: Uri, val mimeType: String?)
