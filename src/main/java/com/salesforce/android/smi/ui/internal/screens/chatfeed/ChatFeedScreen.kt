/*
 * Builds the chat feed screen from a shared view model. ChatFeedRoute collects the view model's
 * flows into Compose state, packs them into a ChatFeedState and wires every user action back to
 * view model calls. EventStreamEffect ties the view model's start and stop to the host lifecycle.
 * ChatFeedContainer wraps the content in a scaffold and cross-fades between the loading skeleton,
 * the fallback message dialog and the feed according to the chat state. ChatFeedScreen takes all
 * data and callbacks as parameters and lays out the feed above the input bar.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.paging.compose.LazyPagingItems
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.animation.Animations
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.common.domain.extensions.collectAsLazyPagingItems
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ChatFeed
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.fallbackmessage.FallbackMessageDialog
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.ChatFeedInputBar
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading.LoadingFeedPlaceholder
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Used only by EventStreamEffect, which logs every lifecycle event it receives at INFO level.
 */
private val logger = Logger.getLogger("ChatFeedScreen")

/**
 * The defaults come from the global state and the back stack entry; entryId is the navigation
 * argument named "entryId" and is null when that argument is absent.
 */
@Composable
internal fun ChatFeedRoute(
    backStackEntry: NavBackStackEntry,
    globalState: SMIGlobalState,
    sharedViewModel: ChatFeedViewModel,
    onExit: () -> Unit = globalState.onExit,
    onNavigate: (ChatFeedDestination) -> Unit = globalState::navigate,
    entryId: String? = backStackEntry.arguments?.getString("entryId"),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    // Sends system back to onExit, the same callback the scaffold's back button uses, so both ways
    // of going back behave the same.
    BackHandler {
        onExit()
    }

    // Captured here so the onSend callback can hand it to sendAttachments along with the chosen
    // URIs.
    val context = LocalContext.current

    // The view model's updatePagingItems is passed to the collection extension as its callback.
    val pagingItems = sharedViewModel.conversationEntriesPagingData.collectAsLazyPagingItems(sharedViewModel::updatePagingItems)
    // Each of these flows is collected with lifecycle awareness, so collection pauses while the
    // lifecycle is below STARTED.
    val progressIndicator by sharedViewModel.progressIndicator.collectAsStateWithLifecycle()
    val fallbackMessage by sharedViewModel.fallbackMessage.collectAsStateWithLifecycle()
    val unreadCount by sharedViewModel.unreadMessageCount.collectAsStateWithLifecycle()
    val networkState by sharedViewModel.networkIndicatorState.collectAsStateWithLifecycle()
    val withinHours by sharedViewModel.isWithinBusinessHours.collectAsStateWithLifecycle()
    val lastOutboundEntry by sharedViewModel.lastOutboundEntry.collectAsStateWithLifecycle()
    val chatState by sharedViewModel.loadingStateResult.collectAsStateWithLifecycle()
    // Read as a plain property rather than a flow, so a later change is seen only when this
    // function recomposes for another reason.
    val timeStampToStart = sharedViewModel.openedTimestamp

    // Calls start and stop on the view model as the host lifecycle moves through ON_START and
    // ON_STOP.
    EventStreamEffect(
        lifecycleOwner = lifecycleOwner,
        onStart = sharedViewModel::start,
        onStop = sharedViewModel::stop,
    )
    // Built positionally and rebuilt on each recomposition; the argument order must match
    // ChatFeedState's constructor and the destructuring in ChatFeedScreen.
    val chatFeedState = ChatFeedState(
        chatState,
        timeStampToStart,
        globalState.uiConfiguration.attachmentConfiguration.endUserToAgent,
        progressIndicator,
        unreadCount,
        networkState,
        withinHours,
        entryId,
        lastOutboundEntry,
    )

    ChatFeedContainer(
        chatState = chatState,
        onExit = onExit,
        onNavigate = onNavigate,
        content = { state, showSnackBar ->
            // Loading (and the pre-chat hand-over) show the feed's skeleton, a fallback message
            // shows in place of the feed, every other state shows the feed.
            when (state) {
                ChatFeedStateManager.ChatState.Loading, ChatFeedStateManager.ChatState.PreChat ->
                    LoadingFeedPlaceholder(chatFeedState.attachmentButtonEnabled)
                ChatFeedStateManager.ChatState.FallbackMessage ->
                    FallbackMessageDialog(content = fallbackMessage, onDismiss = sharedViewModel::dismissFallbackMessage)
                else -> ChatFeedScreen(
                state = chatFeedState,
                pagingItems = pagingItems,
                hasMoreEntries = !pagingItems.loadState.append.endOfPaginationReached,
                onSend = { message, attachments ->
                    if (attachments.isEmpty()) sharedViewModel.sendMessage(message)
                    else sharedViewModel.sendAttachments(context, attachments, message.ifEmpty { null })
                },
                onRead = { (it as? ChatFeedEntry.ConversationEntryModel)?.let(sharedViewModel::readEntry) },
                onRetry = { sharedViewModel.retryEntry(it, multiAttachment = false) },
                onNavigate = onNavigate,
                onMidSessionStart = {
                    if (fallbackMessage == null) {
                        // Runs only while no fallback message is set.
                        sharedViewModel.onMidSessionStart()
                    }
                },
                onSelection = sharedViewModel::sendReply,
                sendTypingEvent = sharedViewModel::sendTypingEvent,
                showSnackBar = showSnackBar,
            )
            }
        },
    )
}

@Composable
internal fun ChatFeedScreen(
    state: ChatFeedState,
    pagingItems: LazyPagingItems<ChatFeedEntry>,
    hasMoreEntries: Boolean,
    onSend: (String, List<Uri>) -> Unit,
    onRead: (ChatFeedEntry) -> Unit,
    onRetry: (ChatFeedEntry) -> Unit,
    onNavigate: (ChatFeedDestination) -> Unit,
    onMidSessionStart: () -> Unit,
    onSelection: (OptionItem) -> Unit,
    sendTypingEvent: () -> Unit,
    showSnackBar: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Destructuring is positional and skips the first component, chat state, which is read as
    // state.chatState below. Reordering ChatFeedState's fields would silently swap values of the
    // same type.
    val (
        _,
        openedTimestamp,
        endUserToAgent,
        progressIndicator,
        unreadMessages,
        networkIndicatorState,
        isWithinHours,
        entryId,
        lastOutboundEntry,
    ) = state

    // A tap anywhere in the column clears focus, so the input bar gives up focus when the user
    // taps the feed.
    Column(
        modifier = Modifier.pointerInput(Unit) {
            detectTapGestures(
                onTap = {
                    focusManager.clearFocus()
                },
            )
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Arguments are positional, so their order must match ChatFeed's parameter list.
        ChatFeed(
            openedTimestamp,
            pagingItems,
            progressIndicator,
            unreadMessages,
            networkIndicatorState,
            isWithinHours,
            entryId,
            lastOutboundEntry,
            hasMoreEntries,
            onRead,
            onRetry,
            onNavigate,
            onSelection,
        )
        ChatFeedInputBar(
            chatState = state.chatState,
            attachmentButtonEnabled = endUserToAgent,
            onSend = onSend,
            onMidSessionStart = onMidSessionStart,
            sendTypingEvent = sendTypingEvent,
            showSnackBar = showSnackBar,
        )
    }
}

/**
 * Shows the overflow icon that navigates to the options destination.
 */
@Composable
private fun ChatFeedTopBarActions(onNavigate: (ChatFeedDestination) -> Unit) {
    IconButton(
        onClick = {
            onNavigate(ChatFeedDestination.OptionsDestination)
        },
        modifier = Modifier.focusRestorer(),
    ) {
        Icon(
            painter = painterResource(R.drawable.smi_ic_ellipsis_vertical_24),
            contentDescription = stringResource(R.string.smi_chat_feed_options_a11y_label),
        )
    }
}

/**
 * Forwards ON_START to onStart and ON_STOP to onStop, then passes every event, including those
 * two, to onEvent when one is given.
 */
@Composable
private fun EventStreamEffect(
    lifecycleOwner: LifecycleOwner,
    onStart: () -> Unit,
    onStop: () -> Unit,
    onEvent: ((Lifecycle.Event) -> Unit)? = null,
) {
    // Keyed on the owner: a new owner disposes the old observer and registers a fresh one. The
    // callbacks are captured when the effect starts and are not refreshed while the owner stays
    // the same.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            logger.log(Level.INFO, "Lifecycle: $event")
            when (event) {
                Lifecycle.Event.ON_START -> onStart()
                Lifecycle.Event.ON_STOP -> onStop()
                else -> {}
            }
            onEvent?.invoke(event)
        }

        // A newly added observer is sent the events up to the lifecycle's current state, so
        // onStart runs at once if the owner is already started.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops start and stop calls once this screen leaves
        // composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

@Composable
private fun ChatFeedContainer(
    chatState: ChatFeedStateManager.ChatState,
    onExit: () -> Unit,
    onNavigate: (ChatFeedDestination) -> Unit,
    content: @Composable (ChatFeedStateManager.ChatState, (String) -> Unit) -> Unit,
) {
    // The options button is hidden while loading, while showing a fallback message and during
    // pre-chat; every other state shows it.
    val hideTopBarActions = when (chatState) {
        ChatFeedStateManager.ChatState.Loading,
        ChatFeedStateManager.ChatState.FallbackMessage,
        ChatFeedStateManager.ChatState.PreChat,
        -> true
        else -> false
    }
    ScreenScaffold(
        title = R.string.smi_chat_feed_title,
        onBack = onExit,
        topAppBarActions = {
            AnimatedVisibility(
                visible = !hideTopBarActions,
                enter = fadeIn(),
                exit = ExitTransition.None,
            ) {
                ChatFeedTopBarActions(onNavigate)
            }
        },
    ) { showSnackBar ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Content changes animate only when the content key changes; the lambda receives the
            // target state along with the scaffold's snackbar callback.
            AnimatedContent(
                targetState = chatState,
                // Loading and PreChat share a key, so switching between them does not animate
                contentKey = { state ->
                    when (state) {
                        ChatFeedStateManager.ChatState.Loading,
                        ChatFeedStateManager.ChatState.PreChat,
                        -> 0
                        // All remaining states share key 2, so moving between feed states
                        // recomposes the feed in place without a cross-fade.
                        ChatFeedStateManager.ChatState.FallbackMessage -> 1
                        else -> 2
                    }
                },
                transitionSpec = {
                    Animations.fadeIn() togetherWith Animations.fadeOut()
                },
                label = "ChatStateAnimation",
            ) { state ->
                content(state, showSnackBar)
            }
        }
    }
}
