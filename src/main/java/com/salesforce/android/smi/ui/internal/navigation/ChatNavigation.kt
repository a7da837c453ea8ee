/*
 * Translates each ChatFeedDestination into a NavController navigate or pop call with matching
 * back-stack options, overriding navigateHandler from AbstractNavigation and passing it the
 * controller, scope and debounce delay. The start route clears the whole graph, ChatFeed and some
 * PreChat modes pop back to the ChatFeed entry, and the remaining screens are pushed on top. A
 * failed dispatch is logged and then resolved by navigating to the start route.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope

internal class ChatNavigation(private val navController: NavController,
                              coroutineScope: CoroutineScope,
                              debounceDelay: Int) : AbstractNavigation(navController,
                                                                         coroutineScope,
                                                                         debounceDelay) {

    override fun navigateHandler(destination: ChatFeedDestination) {
        try {
            // Start must be matched before ChatFeed because Start is a ChatFeed subclass;
            // reversing these branches would send Start through navigateChat without clearing the
            // graph.
            when (destination) {
                is ChatFeedDestination.PopBackStack ->
                    navigatePopBackStack()

                is ChatFeedDestination.Start ->
                    navigateStart()

                is ChatFeedDestination.ChatFeed ->
                    navigateChat(destination, navOptionsPopToChatFeed())

                is ChatFeedDestination.OptionsDestination.Options,
                is ChatFeedDestination.OptionsDestination.TranscriptViewer,
                is ChatFeedDestination.OptionsDestination,
                is ChatFeedDestination.Form,
                is ChatFeedDestination.AttachmentViewer ->
                    navigateChat(destination)

                is ChatFeedDestination.PreChat ->
                    navigatePreChat(destination)
            }
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to navigate to destination: ${e.message}")

            navigateStart()
        }
    }

    /**
     * Pops everything up to and including the graph entry, so the start route becomes the only
     * entry on the stack.
     */
    private fun navigateStart(destination: ChatFeedDestination = ChatFeedDestination.Start()) {
        with(navController) {
            navigate(destination.toDestinationPath,
                     navOptionsPopToGraph(true))
        }
    }

    private fun navigatePopBackStack() {
        with(navController) {
            if (!popBackStack()) {
                // Nothing left to pop, fall back to the start destination
                navigateStart()
            }
        }
    }

    private fun navigatePreChat(destination: ChatFeedDestination) {
        // For example PreChat(SessionStart) stores "1" under mode, which resolves back to
        // SessionStart here.
        val mode = ChatFeedDestination.PreChat.PreChatMode.fromString(destination.argsValueMap["mode"])

        when (mode) {
            // Conversation start clears every entry inside the graph but keeps the graph itself,
            // while the other modes only unwind to ChatFeed.
            ChatFeedDestination.PreChat.PreChatMode.ConversationStart ->
                navController.navigate(destination.toDestinationPath,
                                       navOptionsPopToGraph(false))

            ChatFeedDestination.PreChat.PreChatMode.SessionStart,
            ChatFeedDestination.PreChat.PreChatMode.SubmissionReceipt ->
                navController.navigate(destination.toDestinationPath,
                                       navOptionsPopToChatFeed())
        }
    }

    private fun navigateChat(destination: ChatFeedDestination, options: NavOptions? = null) =
        navController.navigate(destination.toDestinationPath, options)

    private fun navOptionsPopToGraph(popUpInclusive: Boolean) =
        androidx.navigation.navOptions {
            // Single-top avoids a duplicate when the destination is already on top, and with save
            // and restore off, popped entries are discarded instead of kept for restoring later.
            this.launchSingleTop = true
            this.restoreState = false

            this.popUpTo(navController.graph.id) {
                this.saveState = false
                this.inclusive = popUpInclusive
            }
        }

    private fun navOptionsPopToChatFeed(): NavOptions =
        androidx.navigation.navOptions {
            this.launchSingleTop = true
            this.restoreState = false

            // ChatFeed() keeps its empty argsValueMap, so the target is the bare "ChatFeed" with
            // no query; inclusive false keeps that entry beneath the new destination.
            this.popUpTo(ChatFeedDestination.ChatFeed().toDestinationPath) {
                this.saveState = false
                this.inclusive = false
            }
        }
}
