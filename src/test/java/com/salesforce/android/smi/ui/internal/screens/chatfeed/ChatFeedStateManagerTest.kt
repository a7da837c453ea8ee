/*
 * Checks which ChatState the chat feed's state manager emits for one value each of remote
 * configuration, fallback message, conversation, pre-chat submission status and paging refresh
 * state. Each case builds the manager on an unconfined dispatcher and feeds it one-element flows.
 * It takes the first state and checks that the action callback saw exactly that state. The cases
 * start from a configuration whose form shows one field and change one input at a time.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import androidx.paging.LoadState
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.prechat.InternalPreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.PreChatConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedStateManager.ChatState
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatRouteShared.PreChatSubmissionStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.mockito.Mockito.mock

/** The chat screen's state: loading, pre-chat before a conversation, the feed once submitted or started. */
class ChatFeedStateManagerTest {
    /**
     * One text field called Name. fields puts it in either the first or the second list of the
     * only form. With it only in the second list, the manager treats the form as already
     * submitted, as one case below expects.
     */
    private val name = listOf(InternalPreChatField("Name", 0, PreChatLabels("Name"), PreChatFieldType.Text))
    private fun fields(visible: Boolean) = RemoteConfiguration(forms = listOf(
        if (visible) PreChatConfiguration(name, emptyList()) else PreChatConfiguration(emptyList(), name)))

    /**
     * The defaults describe a fresh chat: no conversation, an unsubmitted form, no fallback
     * message and a refresh that is not loading. Each case names only what it changes.
     */
    private fun state(
        config: Result<RemoteConfiguration>,
        conversation: Result<Conversation> = Result.Empty,
        status: PreChatSubmissionStatus = PreChatSubmissionStatus.Unsubmitted,
        fallback: String? = null,
        refresh: LoadState = LoadState.NotLoading(false),
    ): ChatState = runBlocking {
        val actions = mutableListOf<ChatState>()
        // The assertion after first() requires that, by the time the first state is returned, the
        // callback has received that state and nothing else.
        ChatFeedStateManager(Dispatchers.Unconfined).chatFeedStateFlow(
            flowOf(config), flowOf(fallback), flowOf(conversation), flowOf(status),
            flowOf(ChatFeedPagingState(refreshState = refresh)),
        ) { actions += it }.first().also { assertEquals(listOf(it), actions) }
    }

    @Test
    fun statesFollowConfigurationConversationAndSubmission() {
        // While the configuration is still loading, the screen stays loading under the default
        // inputs.
        assertEquals(ChatState.Loading, state(Result.Loading))
        assertEquals(ChatState.PreChat, state(Result.Success(fields(visible = true))))
        // Submitting the form moves past pre-chat even though no conversation exists yet.
        assertEquals(ChatState.PreChatSubmitted, state(Result.Success(fields(visible = true)), status = PreChatSubmissionStatus.Submitted))
        // With nothing in the form's first list there is nothing to fill in, so an unsubmitted
        // form already counts as submitted.
        assertEquals(ChatState.PreChatSubmitted, state(Result.Success(fields(visible = false))))
        // An existing conversation takes precedence over the unsubmitted, visible form.
        assertEquals(ChatState.ChatFeed, state(Result.Success(fields(visible = true)), Result.Success(mock(Conversation::class.java))))
        // A paging refresh in progress turns that same case back into loading.
        assertEquals(ChatState.Loading, state(Result.Success(fields(visible = true)), Result.Success(mock(Conversation::class.java)), refresh = LoadState.Loading))
        // A failed configuration goes straight to the feed instead of blocking on pre-chat.
        assertEquals(ChatState.ChatFeed, state(Result.Error(Exception("offline"))))
        // A non-null fallback message wins over the visible form.
        assertEquals(ChatState.FallbackMessage, state(Result.Success(fields(visible = true)), fallback = "Closed"))
    }
}
