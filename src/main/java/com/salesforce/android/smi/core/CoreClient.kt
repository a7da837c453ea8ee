package com.salesforce.android.smi.core

import android.content.Context

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.internal.util.NetworkConnectivityStatus
import com.salesforce.android.smi.core.internal.InternalCoreClient
import com.salesforce.android.smi.core.internal.InternalCoreClientFactory
import com.salesforce.android.smi.network.internal.dto.response.businesshours.BusinessHoursInfo
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Application specific SMI client.
 * This is a factory based client, which allows you to generate conversation specific [ConversationClient]'s.
 * Creating multiple [ConversationClient]'s allow for multiple conversations.
 *
 *```kotlin
 * val client = CoreClient.factory.create(appContext, coreClientConfig)
 * // Once a users wants to start messaging with Salesforce, you create a [ConversationClient]
 * val conversationClient = client.conversationClient(UUID.randomUUID())
 * // Begin sending messages
 * conversationClient.start(coroutineScope)
 *```
 *
 * Clients should be retained for the full life of the application.
 *
 * [destroy] should only be called when:
 *
 * 1. The application is going away
 * 2. Removing credentials from attached [Configuration]
 * 3. Changing the server
 *
 * @see [ConversationClient]
 */
public interface CoreClient {

    public fun start(coroutineScope: CoroutineScope)

    public fun stop()

    /**
     * The factory hands this to its singleton holder as the teardown step; as the class notes say,
     * call it only on app exit, credential removal or a server change.
     */
    public fun destroy()

    public val networkConnectivityStatusFlow: Flow<NetworkConnectivityStatus>

    /**
     * Each distinct conversationId gives a client for a separate conversation.
     */
    public fun conversationClient(conversationId: UUID): ConversationClient

    public suspend fun retrieveRemoteConfiguration(): Result<RemoteConfiguration>

    public fun registerHiddenPreChatValuesProvider(preChatValuesProvider: PreChatValuesProvider)

    public suspend fun retrieveBusinessHours(): Result<BusinessHoursInfo>

    public companion object {

        /**
         * Must be passed a [Context] and a [Configuration].
         */
        public val factory: CoreClientFactory = InternalCoreClientFactory

        // Goes to InternalCoreClient with only a Context, so no CoreClient instance is needed to
        // hand over the device token.
        public suspend fun provideDeviceToken(context: Context, token: String): Boolean {
            return InternalCoreClient.provideDeviceToken(context, token)
        }
    }
}
