/*
 * Bundles the navigation controller, a coroutine scope, the exit callback, the clients and
 * optional theme overrides into one object that chat screens share. The public factory runs during
 * composition: it gets the controller and scope from Compose and reads configuration, clients and
 * overrides off the UIClient. It then passes them to a private overload that remembers one
 * instance keyed on those inputs. Navigation requests go through navigate, which uses a
 * ChatNavigation built over the same controller and scope.
 */
package com.salesforce.android.smi.ui.internal

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIConfiguration
import com.salesforce.android.smi.ui.ViewComponents
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.navigation.ChatNavigation
import com.salesforce.android.smi.ui.internal.theme.SMIIcons
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorSchemes
import kotlinx.coroutines.CoroutineScope

/**
 * The constructor is private, so instances come only from the Factory companion below.
 */
internal class SMIGlobalState private constructor(
    val navController: NavHostController,
    private val rootCoroutineScope: CoroutineScope,
    val onExit: () -> Unit,

    val uiConfiguration: UIConfiguration,
    val coreClient: CoreClient,
    val conversationClient: ConversationClient,

    val colorsOverride: SMIColorSchemes? = null,
    val iconsOverride: SMIIcons?,
    val preChatFieldValueProvider: ((List<PreChatField>) -> List<PreChatField>)? = null,

    val viewComponents: ViewComponents,
    val animationDuration: Int = 500,
) {
    /**
     * Built once per instance, so every navigate call shares one controller and scope. The third
     * argument is fixed at 200 and does not follow animationDuration.
     */
    private val chatNavigation = ChatNavigation(navController, rootCoroutineScope, 200)

    /**
     * Forwards the destination unchanged; all navigation logic lives in ChatNavigation.
     */
    fun navigate(destination: ChatFeedDestination) {
        chatNavigation.navigate(destination)
    }

    companion object Factory {
        /**
         * Must be called from a composable because it uses rememberNavController and
         * rememberCoroutineScope.
         */
        @Composable
        fun rememberGlobalState(
            context: Context,
            uiClient: UIClient,
            onExit: () -> Unit
        ): SMIGlobalState {
            // Both values are remembered by Compose, so they stay the same across recompositions
            // and keep the remember keys below stable.
            val navCtrl = rememberNavController()
            val coroutineScope = rememberCoroutineScope()
            // coreClient(context) and conversationClient(context) are called on every
            // recomposition; if they return new objects, the keys change and a new state is built.
            return rememberGlobalState(
                navController = navCtrl,
                rootCoroutineScope = coroutineScope,
                onExit = onExit,
                uiConfiguration = uiClient.configuration,
                coreClient = uiClient.coreClient(context),
                conversationClient = uiClient.conversationClient(context),
                colorsOverride = uiClient.getAsInternal()?.colorsOverride,
                iconsOverride = uiClient.getAsInternal()?.iconsOverride,
                preChatFieldValueProvider = uiClient.preChatFieldValueProvider,
                viewComponents = uiClient.viewComponents,
            )
        }

        /**
         * Overrides are read only from an InternalUIClient; for any other UIClient the cast yields
         * null and both overrides are null.
         */
        private fun UIClient.getAsInternal(): InternalUIClient? = this as? InternalUIClient

        /**
         * onExit is not a remember key, so a changed lambda does not rebuild the state; the first
         * onExit is kept.
         */
        @Composable
        private fun rememberGlobalState(
            navController: NavHostController,
            rootCoroutineScope: CoroutineScope,
            onExit: () -> Unit,
            uiConfiguration: UIConfiguration,
            coreClient: CoreClient,
            conversationClient: ConversationClient,
            colorsOverride: SMIColorSchemes?,
            iconsOverride: SMIIcons?,
            preChatFieldValueProvider: ((List<PreChatField>) -> List<PreChatField>)?,
            viewComponents: ViewComponents,
        ): SMIGlobalState =
            remember(
                navController,
                rootCoroutineScope,
                uiConfiguration,
                coreClient,
                conversationClient,
                colorsOverride,
                iconsOverride,
                preChatFieldValueProvider,
                viewComponents,
            ) {
                // animationDuration is not passed, so it keeps its default of 500.
                SMIGlobalState(
                    navController = navController,
                    rootCoroutineScope = rootCoroutineScope,
                    onExit = onExit,
                    uiConfiguration = uiConfiguration,
                    coreClient = coreClient,
                    conversationClient = conversationClient,
                    colorsOverride = colorsOverride,
                    iconsOverride = iconsOverride,
                    preChatFieldValueProvider = preChatFieldValueProvider,
                    viewComponents = viewComponents,
                )
            }
    }
}
