/*
 * Declares the public client of the messaging UI, with its configuration, view components, an
 * optional hook that maps one pre-chat field list to another, and accessors that build core and
 * conversation clients from a Context. Instances come from the shared Factory.
 */
package com.salesforce.android.smi.ui

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import android.content.Context
import androidx.compose.runtime.Composable
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.ui.internal.InternalUIClientFactory

public interface UIClient {
    public companion object {
        public val Factory: UIClientFactory = InternalUIClientFactory
    }

    public val configuration: UIConfiguration
    public val viewComponents: ViewComponents
    public var preChatFieldValueProvider: @JvmSuppressWildcards ((List<PreChatField>) -> List<PreChatField>)?

    public fun coreClient(context: Context): CoreClient
    public fun conversationClient(context: Context): ConversationClient
    public fun openConversationActivity(context: Context)

    @Composable
    public fun MessagingInAppUI(onExit: () -> Unit) {
        // Passing this client on gives every implementer the composable without having to override
        // it.
        MessagingInAppUI(uiClient = this, onExit = onExit)
    }
}
