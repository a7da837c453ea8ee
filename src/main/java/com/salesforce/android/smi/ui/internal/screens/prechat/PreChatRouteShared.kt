package com.salesforce.android.smi.ui.internal.screens.prechat

import kotlinx.coroutines.flow.StateFlow

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration

/** What the pre-chat route reads from and reports to the view model it shares with the chat feed. */
internal interface PreChatRouteShared {
    val remoteConfiguration: StateFlow<Result<RemoteConfiguration>>
    val conversation: StateFlow<Result<Conversation?>>

    fun updatePreChatSubmissionStatus(status: PreChatSubmissionStatus)

    enum class PreChatSubmissionStatus {
        Unsubmitted,
        Submitted
    }
}
