/*
 * Backs the chat feed screen by turning the conversation, core client, remote configuration and
 * paging state into state flows that the UI observes. The UI must push each paging snapshot
 * through updatePagingItems, because the attachments, progress indicator and loading state all
 * read pagedItems. ChatFeedStateManager combines these flows into a ChatState and calls
 * executeLoadingAction for each state, which navigates to pre-chat, submits the configuration or
 * retries an entry. User actions launch coroutines in viewModelScope, and sends made through the
 * throttled client update lastOutboundEntry only when the result is newer.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.getData
import com.salesforce.android.smi.common.internal.util.FileUtil
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager
import com.salesforce.android.smi.ui.internal.common.domain.extensions.asChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getMessage
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageContent
import com.salesforce.android.smi.ui.internal.common.domain.extensions.openedTimestamp
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getRemoteConfiguration
import com.salesforce.android.smi.ui.internal.common.domain.extensions.throttled
import com.salesforce.android.smi.ui.internal.common.domain.extensions.conversationEntriesPagingData
import com.salesforce.android.smi.ui.internal.common.domain.extensions.progressIndicator
import com.salesforce.android.smi.ui.internal.common.domain.extensions.networkIndicatorState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isWithinBusinessHours
import com.salesforce.android.smi.ui.internal.common.domain.extensions.mutableStateIn
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isOnlyHiddenPreChatEnabled
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.AttachmentViewerRouteShared
import com.salesforce.android.smi.ui.internal.screens.form.FormRouteShared
import com.salesforce.android.smi.ui.internal.screens.options.ConversationOptionsRouteShared
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatRouteShared
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Each collaborator defaults to the matching client or navigator from globalState, so any of them
 * can be passed in separately.
 */
internal class ChatFeedViewModel(
    globalState: SMIGlobalState,
    private val coreClient: CoreClient = globalState.coreClient,
    private val conversationClient: ConversationClient = globalState.conversationClient,
    private val onNavigate:(ChatFeedDestination) -> Unit = { globalState.navigate(it) },
    chatFeedStateManager: ChatFeedStateManager = ChatFeedStateManager(),
) : ViewModel(), PreChatRouteShared, FormRouteShared, AttachmentViewerRouteShared, ConversationOptionsRouteShared {
    companion object {
        private val TAG = ChatFeedViewModel::class.java.name
    }

    private val logger = Logger.getLogger(TAG)
    // Read once when the view model is built, and used later when pre-chat is submitted.
    private val createConversationOnSubmit = globalState.uiConfiguration.createConversationOnSubmit

    // Conversation
    private val _conversation = conversationClient.conversation
    // With SharingStarted.Lazily, collection starts at the first subscriber and then runs for the
    // life of viewModelScope; subscribers see Result.Loading until the client emits.
    override val conversation = _conversation.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        Result.Loading
    )
    // LastViewed
    val openedTimestamp = conversationClient.openedTimestamp

    // PreChat
    private val _remoteConfiguration = coreClient.getRemoteConfiguration()
        .mutableStateIn(viewModelScope, Result.Loading)
    // Kept as a mutable backing flow so that updateRemoteConfiguration can replace the value,
    // while consumers only get this read-only view.
    override val remoteConfiguration = _remoteConfiguration
        .stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)
    // Starts as Unsubmitted, and executeLoadingAction resets it to Unsubmitted once the feed
    // reaches ChatState.ChatFeed.
    private val _preChatSubmissionStatus = MutableStateFlow(
        PreChatRouteShared.PreChatSubmissionStatus.Unsubmitted
    )
    val preChatSubmissionStatus = _preChatSubmissionStatus.asStateFlow()

    // PagedItems
    private val _pagedItems = MutableStateFlow(ChatFeedPagingState())
    // Changes only through updatePagingItems, so it stays at an empty ChatFeedPagingState until
    // the UI pushes its first snapshot.
    override val pagedItems = _pagedItems.asStateFlow()

    // Top Of Feed

    private val _fallbackMessage = remoteConfiguration
        .filterIsInstance<Result.Success<RemoteConfiguration>>()
        .map { it.data }
        .filter { it.fallbackMessage != null }
        .map { it.fallbackMessage }
        .mutableStateIn(viewModelScope, null)
    // Stays null until a successful configuration with a non-null fallback message arrives, and
    // dismissFallbackMessage clears it again.
    val fallbackMessage = _fallbackMessage.asStateFlow()

    // Attachments
    override val attachments = pagedItems.map {
        // Collects attachments from every paged entry but keeps only the ones the viewer shows.
        it.itemSnapshotList.orEmpty().map { ((it as? ChatFeedEntry.ConversationEntryModel)?.messageContent as? StaticContentFormat.AttachmentsFormat)?.attachments.orEmpty() }
            .flatten()
            .filter { FileUtil.isImage(it.mimeType) || FileUtil.isPdf(it.mimeType) }
    }

    // Flows based on Conversation
    val conversationEntriesPagingData = conversationClient.conversationEntriesPagingData(conversation)
    // Counts message-payload entries from non-local senders whose status is not Read. For example,
    // three inbound messages with one already Read, plus one local message, give 2. A loading or
    // error result, or a null entryList, gives 0.
    val unreadMessageCount = _conversation
        .map { result ->
            when (result) {
                is Result.Success -> {
                    result.data.entryList?.count {
                        (it.payload is EntryPayload.MessagePayload) &&
                            !it.sender.isLocal &&
                            it.status != ConversationEntryStatus.Read
                    } ?: 0
                }
                else -> { 0 }
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, 0)

    // Holds the newest entry sent from this view model, and only updateLastOutboundEntry changes
    // it.
    private val _lastOutboundEntry = MutableStateFlow<ChatFeedEntry?>(null)
    val lastOutboundEntry = _lastOutboundEntry.asStateFlow()

    // Flows based on Network
    val networkIndicatorState = coreClient.networkIndicatorState(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Lazily, NetworkIndicatorManager.NetworkIndicatorState.None)
    // Starts as true, so the feed is treated as inside business hours until the first real value
    // arrives.
    val isWithinBusinessHours = coreClient.isWithinBusinessHours(openedTimestamp)
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    // Flows based on Paging
    val progressIndicator = conversationClient.progressIndicator(viewModelScope)
        .combine(pagedItems) { progress, pagingItems ->
            progress.takeIf { pagingItems.midSessionErrorEntry == null }
        }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    // Loading State
    val loadingStateResult = chatFeedStateManager.chatFeedStateFlow(
        remoteConfiguration, fallbackMessage, conversation, preChatSubmissionStatus, pagedItems,
        ::executeLoadingAction
    )
        .stateIn(viewModelScope, SharingStarted.Lazily, ChatFeedStateManager.ChatState.Loading)

    // Passed to chatFeedStateFlow as a callback and run for each state it reaches; states not
    // matched below do nothing apart from logging.
    suspend fun executeLoadingAction(state: ChatFeedStateManager.ChatState) {
        logger.log(Level.INFO, "ExecuteLoadingAction for state: ${state.name}")
        when (state) {
            ChatFeedStateManager.ChatState.PreChat -> {
                // Opens pre-chat in ConversationStart mode for a conversation that has not started
                // yet.
                onNavigate(ChatFeedDestination.PreChat(ChatFeedDestination.PreChat.PreChatMode.ConversationStart))
            }
            // Runs only when the remote configuration is a Success; while it is loading or failed,
            // the submitted state causes no call.
            ChatFeedStateManager.ChatState.PreChatSubmitted -> {
                (remoteConfiguration.value as? Result.Success<RemoteConfiguration>)?.data?.let {
                    // Creates the conversation only when the UI flag is set and no mid-session
                    // pre-chat is pending. For example, a flag of true with a mid-session pre-chat
                    // required gives false.
                    val createConversation = createConversationOnSubmit && !pagedItems.value.isMidSessionPreChatRequired()
                    conversationClient.submitRemoteConfiguration(it, createConversation)
                }
            }
            // Retries the entry that failed mid-session, using the loaded configuration; nothing
            // happens if there is no configuration or no error entry.
            ChatFeedStateManager.ChatState.MidSessionPreChatSubmitted -> {
                (remoteConfiguration.value as? Result.Success<RemoteConfiguration>)?.data?.let { remoteConfig ->
                    pagedItems.value.midSessionErrorEntry?.let {
                        val result = conversationClient.retryEntry(it, remoteConfig)
                        val type = result.javaClass.simpleName
                        val entryType = ConversationEntry::class.java.simpleName
                        val exception = if (result is Result.Error<*>) ": ${result.exception.message}" else ""
                        // Logs the result class and entry type, adding the exception message for
                        // errors, for example "Error<ConversationEntry>: timeout".
                        logger.log(Level.INFO, "$type<$entryType>$exception")
                    }
                }
            }
            ChatFeedStateManager.ChatState.MidSessionPreChatRequired -> {
                // Starts a coroutine that reloads the configuration and returns without waiting
                // for it.
                updateRemoteConfiguration()
            }
            ChatFeedStateManager.ChatState.ChatFeed -> {
                // Resetting the status here means a later mid-session pre-chat starts again from
                // Unsubmitted.
                updatePreChatSubmissionStatus(PreChatRouteShared.PreChatSubmissionStatus.Unsubmitted)
            }
            else -> {}
        }
        logger.log(Level.INFO, "ExecuteLoadingAction complete for state: ${state.name}")
    }

    override fun updatePreChatSubmissionStatus(status: PreChatRouteShared.PreChatSubmissionStatus) {
        // The new status feeds chatFeedStateFlow, which may move to a new state and call
        // executeLoadingAction.
        _preChatSubmissionStatus.value = status
    }

    fun dismissFallbackMessage() {
        // Only hides the current message by setting it to null.
        _fallbackMessage.value = null
    }

    fun onMidSessionStart() {
        // Evaluates to null when the configuration has no data, and to true or false otherwise.
        val onlyHiddenPreChatEnabled = remoteConfiguration.value.getData()?.isOnlyHiddenPreChatEnabled()
        logger.log(Level.INFO, "onMidSessionStart - isOnlyHiddenPreChatEnabled: $onlyHiddenPreChatEnabled")

        // Only an explicit false opens the pre-chat screen; both true and null mark pre-chat as
        // Submitted directly.
        when (onlyHiddenPreChatEnabled) {
            false -> {
                // if existing fields available in mid session, route to pre chat
                onNavigate(ChatFeedDestination.PreChat(ChatFeedDestination.PreChat.PreChatMode.SessionStart))
            }
            else -> {
                // else send submission status for hidden fields/ none
                updatePreChatSubmissionStatus(PreChatRouteShared.PreChatSubmissionStatus.Submitted)
            }
        }
    }

    // The reloaded result replaces the backing flow, which then feeds remoteConfiguration, the
    // fallback message and the loading state.
    private fun updateRemoteConfiguration() = viewModelScope.launch {
        _remoteConfiguration.value = coreClient.retrieveRemoteConfiguration()
    }

    // Called by the UI with each new paging snapshot, and it replaces the previous snapshot
    // entirely.
    fun updatePagingItems(pagingItems: ChatFeedPagingState) {
        _pagedItems.value = pagingItems
    }

    // Looks up the entry only in the current paging snapshot, so entries that are not loaded are
    // not found.
    override fun getEntryById(entryId: String) = pagedItems.value.getEntryById(entryId)

    // Sends only a ConversationEntryModel that holds a FormMessage; any other entry returns null
    // and sends nothing.
    override fun submitForm(entry: ChatFeedEntry) =
        ((entry as? ChatFeedEntry.ConversationEntryModel)?.getMessage() as? Message.FormMessage)
            ?.let { message ->
                viewModelScope.launch {
                    conversationClient.throttled
                        .sendForm(message)
                }
            }

    // Conversation lifecycle
    fun start() {
        // Ties the stream to viewModelScope, so it is also cancelled when the view model is
        // cleared.
        coreClient.start(viewModelScope)
        logger.log(Level.INFO, "Start Stream")
    }

    fun stop() {
        coreClient.stop()
        logger.log(Level.INFO, "Stop Stream")
    }

    // Messages
    fun sendMessage(message: String) = viewModelScope.launch {
        // The result of the send updates lastOutboundEntry if it is newer.
        conversationClient.throttled
            .sendMessage(message)
            .let(::updateLastOutboundEntry)
    }.also {
        // Written as soon as the coroutine is launched, before the send completes.
        logger.log(Level.INFO, "Send Message: $message")
    }

    fun sendTypingEvent() = viewModelScope.launch {
        conversationClient.sendTypingEvent()
    }

    // Attachments
    fun sendAttachments(context: Context, attachmentList: List<Uri>, message: String?) {
        // A single attachment carries the text with it. With several attachments the text goes as
        // its own message and the attachments go without text; for example, three URIs with "hi"
        // call sendMessage("hi") and then send the attachments with null.
        val sendWithMessage = if (attachmentList.size == 1) {
            message
        } else {
            message?.let { sendMessage(it) }
            null
        }

        viewModelScope.launch {
            // The client returns a list of results, so the list overload of
            // updateLastOutboundEntry picks the newest success.
            conversationClient.throttled
                .sendAttachments(context, attachmentList, sendWithMessage)
                .getData()
                .let(::updateLastOutboundEntry)
        }

        logger.log(Level.INFO, "Send Attachments: $attachmentList")
    }

    // Retry
    fun retryEntry(entry: ChatFeedEntry, multiAttachment: Boolean) = viewModelScope.launch {
        (entry as? ChatFeedEntry.ConversationEntryModel)?.let {
            // Passes the current configuration data, which is null while the configuration is not
            // a Success.
            conversationClient.throttled.retryEntry(it, remoteConfiguration.value.getData())
        }
        // Logged for every entry, including ones that are not a ConversationEntryModel and so were
        // not retried.
        logger.log(Level.INFO, "Retry message: ${entry.keyId}")
    }

    // Status related actions
    /**
     * If the entry is an unread inbound message,
     * it will be marked as read, otherwise,
     * nothing will happen
     */
    fun readEntry(entry: ChatFeedEntry.ConversationEntryModel) {
        // Only automated or composed entries qualify, and the other checks match the ones
        // unreadMessageCount uses to count unread messages.
        if ((entry is InternalChatFeedEntry.AutomatedEntryModel || entry is InternalChatFeedEntry.ComposedEntryModel)
            && entry.status != ConversationEntryStatus.Read
            && !entry.sender.isLocal
            && entry.payload is EntryPayload.MessagePayload
        ) {
            viewModelScope.launch {
                // Marking runs in the background, so the log line below is written before it
                // finishes.
                conversationClient.markAsRead(entry)
            }
            logger.log(Level.INFO, "Read Entry: ${entry.entryId} - ${entry.entryType}")
        }
    }

    // Payloads
    override fun sendReply(optionItem: OptionItem) {
        viewModelScope.launch {
            // A successful reply becomes the last outbound entry if its timestamp is newer.
            conversationClient.throttled
                .sendReply(optionItem)
                .let(::updateLastOutboundEntry)
        }
    }

    // End session
    override suspend fun endSession() = conversationClient.endSession()

    // Replaces the stored entry only when none is stored or the new timestamp is strictly greater;
    // for example, a stored 1000 and a new 1000 keep the old entry. A result without data changes
    // nothing.
    private fun updateLastOutboundEntry(result: Result<ConversationEntry?>): Unit?
        = result.getData()?.let { entry ->
            val isNewest = _lastOutboundEntry.value?.timestamp?.let {
                entry.timestamp > it
            } ?: true
            if (isNewest) {
                _lastOutboundEntry.value = entry.asChatFeedEntry
            }
    }

    // Keeps only successful results and picks the one with the greatest timestamp, where null data
    // counts as Long.MIN_VALUE. A null or empty list does nothing.
    private fun updateLastOutboundEntry(list: List<Result<ConversationEntry?>>?): Unit?
        = list?.filterIsInstance<Result.Success<ConversationEntry?>>()
        ?.maxByOrNull { it.data?.timestamp ?: Long.MIN_VALUE }
        ?.let { updateLastOutboundEntry(it) }
}
