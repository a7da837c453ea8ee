/*
 * Registers the chat's Compose navigation routes on the global state's navController. The view
 * model is created once, outside NavHost, so every route receives the same instance and shares its
 * state across screen changes. Route paths and their arguments come from ChatFeedDestination
 * objects.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.AttachmentViewerRoute
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedRoute
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedViewModel
import com.salesforce.android.smi.ui.internal.screens.form.FormRoute
import com.salesforce.android.smi.ui.internal.screens.options.ConversationOptionsRoute
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatRoute
import com.salesforce.android.smi.ui.internal.screens.transcriptViewer.TranscriptViewerRoute

/**
 * The chat's screens, one route per [ChatFeedDestination], all sharing one [ChatFeedViewModel];
 * the options screen and the transcript viewer form the nested options graph.
 */
@Composable
internal fun NavigationHost(
    globalState: SMIGlobalState,
    sharedViewModel: ChatFeedViewModel = viewModel(factory = viewModelFactory { initializer { ChatFeedViewModel(globalState) } }),
) {
    // The destination objects are rebuilt on each recomposition; only their route paths and
    // argument lists are used.
    val chatFeed = ChatFeedDestination.Start()
    val preChat = ChatFeedDestination.PreChat()
    val form = ChatFeedDestination.Form()
    val attachmentViewer = ChatFeedDestination.AttachmentViewer()
    // The chat feed is the first screen; other routes are reached by navigating from it.
    NavHost(globalState.navController, startDestination = chatFeed.toRoutePath) {
        composable(chatFeed.toRoutePath, chatFeed.args) {
            ChatFeedRoute(it, globalState, sharedViewModel)
        }
        composable(preChat.toRoutePath, preChat.args) {
            // A missing or unknown "mode" argument is handed to PreChatMode.fromString as it is,
            // and that function decides the result.
            val mode = ChatFeedDestination.PreChat.PreChatMode.fromString(it.arguments?.getString("mode"))
            PreChatRoute(globalState, mode, sharedViewModel)
        }
        composable(form.toRoutePath, form.args) {
            FormRoute(it, globalState, sharedViewModel)
        }
        // Navigating to the options graph's route opens the options screen, its start destination,
        // and the transcript viewer sits in the same nested graph.
        navigation(
            startDestination = ChatFeedDestination.OptionsDestination.Options().toRoutePath,
            route = ChatFeedDestination.OptionsDestination.toRoutePath,
        ) {
            // These two routes declare no arguments, unlike the top-level ones.
            composable(ChatFeedDestination.OptionsDestination.Options().toRoutePath) {
                ConversationOptionsRoute(globalState, sharedViewModel)
            }
            composable(ChatFeedDestination.OptionsDestination.TranscriptViewer().toRoutePath) {
                // The transcript viewer gets only the global state, not the shared view model.
                TranscriptViewerRoute(globalState)
            }
        }
        composable(attachmentViewer.toRoutePath, attachmentViewer.args) {
            AttachmentViewerRoute(it, globalState, sharedViewModel)
        }
    }
}
