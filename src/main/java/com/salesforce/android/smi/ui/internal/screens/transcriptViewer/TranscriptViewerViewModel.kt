/*
 * Fetches the conversation transcript through the throttled conversation client and exposes the
 * outcome as a state flow that starts in Loading.
 */
package com.salesforce.android.smi.ui.internal.screens.transcriptViewer

import android.content.Context
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.File

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.createDir
import com.salesforce.android.smi.ui.internal.common.domain.extensions.throttled

/** Fetches the conversation's transcript PDF and keeps it under the screen's title, for sharing and saving. */
internal class TranscriptViewerViewModel(private val globalState: SMIGlobalState) : ViewModel() {
    private val _transcriptState = MutableStateFlow<Result<File>>(Result.Loading)
    val transcriptState: StateFlow<Result<File>> = _transcriptState.asStateFlow()

    /**
     * Resets to Loading so that a repeat call shows progress again. On success the fetched file is
     * copied into createDir() as the title plus .pdf, replacing any file already there; for
     * example, "Chat" gives Chat.pdf. Any other result passes through unchanged.
     */
    suspend fun retrieveTranscript(context: Context, title: String) {
        _transcriptState.value = Result.Loading
        _transcriptState.value = when (val result = globalState.conversationClient.throttled.retrieveTranscript()) {
            is Result.Success -> Result.Success(result.data.copyTo(File(context.createDir(), "$title.pdf"), overwrite = true))
            else -> result
        }
    }
}
