package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import android.content.ClipData

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.toClipEntry

@OptIn(ExperimentalComposeUiApi::class)
internal suspend fun copyPayloadToClipboard(
    copyPayload: String,
    clipboard: Clipboard,
    onDismiss: () -> Unit
) {
    // The payload serves as both the clip label and its plain text.
    val data = ClipData.newPlainText(copyPayload, copyPayload)
    val entry = data.toClipEntry()
    clipboard.setClipEntry(entry)
    // Runs only after the clip is set; if setting it throws, nothing is dismissed.
    onDismiss()
}
