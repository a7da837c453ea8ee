/*
 * Derives the single screen state of the chat feed from five input flows: remote configuration,
 * fallback message, conversation, pre-chat submission status and paging state. Each combined
 * emission first goes through computeState, a priority chain over configuration, conversation and
 * pre-chat status. A ChatFeed result is then refined by the paging state into a loading or
 * mid-session pre-chat state. Repeated states are dropped, and each new state starts the caller's
 * stateAction in the background while the state itself is emitted right away.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import androidx.paging.LoadState
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isOnlyHiddenPreChatEnabled
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isTermsAndConditionsEnabled
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isVisiblePreChatFormEnabled
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatRouteShared.PreChatSubmissionStatus
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The dispatcher only runs stateAction, and the constructor parameter lets a caller swap out the
 * default IO dispatcher.
 */
internal class ChatFeedStateManager(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    private val logger: Logger = Logger.getLogger(TAG)

    fun chatFeedStateFlow(
        remoteConfigFlow: Flow<Result<RemoteConfiguration>>,
        fallbackMessageFlow: Flow<String?>,
        conversationFlow: Flow<Result<Conversation>>,
        preChatSubmissionStatusFlow: Flow<PreChatSubmissionStatus>,
        pagingStateFlow: Flow<ChatFeedPagingState>,
        stateAction: suspend (ChatState) -> Unit
    ): Flow<ChatState> {
        // The simple class names are computed once per call and only label the log lines written
        // for each emission.
        val remoteConfigurationName = RemoteConfiguration::class.java.simpleName
        val conversationName = Conversation::class.java.simpleName
        // combine waits until all five flows have emitted once, then re-evaluates on any emission.
        // The conversation flow passes a value only when its Result subtype changes, so Success
        // followed by Success with new data does not re-trigger.
        return combine(
            remoteConfigFlow,
            fallbackMessageFlow,
            conversationFlow.distinctUntilChangedBy { it::class.java },
            preChatSubmissionStatusFlow,
            pagingStateFlow
        ) { remoteConfig, fallbackMessage, conversation, preChatSubmissionStatus, pagingState ->
            logger.log(
                Level.INFO,
                remoteConfig::class.java.simpleName + "<$remoteConfigurationName>" +
                    ((remoteConfig as? Result.Error)?.let { ": ${it.exception.message}" } ?: ""),
            )
            // Error results get their exception message appended, so a failed load can be told
            // apart from Empty in the log.
            logger.log(
                Level.INFO,
                conversation::class.java.simpleName + "<$conversationName>" +
                    ((conversation as? Result.Error)?.let { ": ${it.exception.message}" } ?: ""),
            )

            // Branch order sets the priority. For example, remoteConfig Error with conversation
            // Loading yields Loading, because both loading checks run before the failure check.
            fun computeState(): ChatState {
                return when {
                    remoteConfig is Result.Loading -> {
                        logger.log(Level.INFO, "Remote Configuration loading")
                        ChatState.Loading
                    }
                    conversation is Result.Loading -> {
                        logger.log(Level.INFO, "Display loading screen while we attempt to fetch the conversation")
                        ChatState.Loading
                    }
                    // A non-null fallback message wins over configuration failures and over an
                    // existing conversation.
                    fallbackMessage != null -> {
                        logger.log(Level.INFO, "FallbackMessage is enabled $fallbackMessage")
                        ChatState.FallbackMessage
                    }
                    // Without a usable configuration, pre-chat cannot be evaluated, so the feed
                    // opens directly.
                    remoteConfig is Result.Empty || remoteConfig is Result.Error -> {
                        logger.log(Level.INFO, "Remote Configuration missing or failed")
                        ChatState.ChatFeed
                    }
                    conversation is Result.Success -> {
                        logger.log(Level.INFO, "Conversation exists. Proceed to the chat feed")
                        ChatState.ChatFeed
                    }
                    else -> {
                        // Reached only when the configuration is not Loading, Empty or Error and
                        // the conversation is neither Loading nor Success.
                        when {
                            // The Success check lets the code read remoteConfig.data. A visible
                            // form or terms and conditions both send the user to the PreChat
                            // screen.
                            preChatSubmissionStatus == PreChatSubmissionStatus.Unsubmitted
                                && remoteConfig is Result.Success
                                && (remoteConfig.data.isTermsAndConditionsEnabled() || remoteConfig.data.isVisiblePreChatFormEnabled()) -> {
                                logger.log(Level.INFO, "Conversation missing and remote configuration should load pre-chat.")
                                ChatState.PreChat
                            }
                            // With only hidden pre-chat fields, no form is shown and the state
                            // jumps straight to PreChatSubmitted.
                            preChatSubmissionStatus == PreChatSubmissionStatus.Unsubmitted
                                && remoteConfig is Result.Success
                                && remoteConfig.data.isOnlyHiddenPreChatEnabled() -> {
                                logger.log(Level.INFO, "Only Hidden pre-chat is enabled.")
                                ChatState.PreChatSubmitted
                            }
                            // A submitted form with no conversation yet gives PreChatSubmitted
                            // whatever the configuration flags are.
                            preChatSubmissionStatus == PreChatSubmissionStatus.Submitted
                                && remoteConfig is Result.Success -> {
                                logger.log(Level.INFO, "Pre-Chat was submitted and no existing conversation found.")
                                ChatState.PreChatSubmitted
                            }
                            else -> {
                                // This covers an unsubmitted status whose configuration enables no
                                // pre-chat of any kind, and any other status value.
                                logger.log(Level.INFO, "Otherwise, open chat feed")
                                ChatState.ChatFeed
                            }
                        }
                    }
                }
            }

            // The refinements below apply only when the computed state is ChatFeed. Every other
            // state is emitted unchanged.
            val newComputedState = computeState()
            logger.log(Level.INFO, "Post computeState $newComputedState")
            // ChatFeed is reported as Loading while the paging refresh is still Loading, so the
            // feed is not shown before its first page.
            if (
                newComputedState == ChatState.ChatFeed
                && pagingState.refreshState == LoadState.Loading
            ) {
                logger.log(Level.INFO, "Launching ChatFeed. Paging refresh state loading")
                ChatState.Loading
            } else if (
                newComputedState == ChatState.ChatFeed
                && pagingState.isMidSessionPreChatRequired()
                && preChatSubmissionStatus == PreChatSubmissionStatus.Submitted
            ) {
                logger.log(Level.INFO, "Mid-session pre-chat submitted")
                ChatState.MidSessionPreChatSubmitted
            } else if (
                newComputedState == ChatState.ChatFeed
                && pagingState.isMidSessionPreChatRequired()
                && preChatSubmissionStatus == PreChatSubmissionStatus.Unsubmitted
            ) {
                logger.log(Level.INFO, "Mid-session pre-chat required")
                ChatState.MidSessionPreChatRequired
            } else {
                newComputedState
            }
        }
            .distinctUntilChanged()
            .map { chatState ->
                // The state action runs on the IO dispatcher without delaying the emission
                CoroutineScope(ioDispatcher).launch {
                    // Each distinct state launches its action in a new scope that is not tied to
                    // the collector, and the state is returned without waiting for the action to
                    // finish.
                    logger.log(Level.INFO, "Launch state action: $chatState")
                    stateAction(chatState)
                }
                chatState
            }
    }

    /**
     * Every state except PreChat carries the ChatFeed(null) destination by default.
     */
    enum class ChatState(
        private val destination: ChatFeedDestination = ChatFeedDestination.ChatFeed(null)
    ) {
        Loading,
        FallbackMessage,
        PreChat(ChatFeedDestination.PreChat()),
        PreChatSubmitted,
        MidSessionPreChatRequired,
        MidSessionPreChatSubmitted,
        ChatFeed,
    }

    companion object {
        /**
         * The fully qualified class name is used as the logger name.
         */
        private val TAG = ChatFeedStateManager::class.java.name
    }
}
