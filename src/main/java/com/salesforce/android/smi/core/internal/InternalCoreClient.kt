/*
 * Implements the core client: a REST client and an event-stream client share the configuration,
 * the install and the authorization store. start() runs the event stream on the IO dispatcher and,
 * beside it, registers any pending device token. Each stream event is stored through the
 * conversation storage and emitted again on CoreEventFlow, and incoming messages from others get a
 * delivery acknowledgement. Conversation clients are cached per id and call back into rest,
 * conversationStorage and saveServerCopy. A set of delivered ids keeps an entry Delivered when the
 * server's copy arrives after its acknowledgement.
 */
package com.salesforce.android.smi.core.internal

import android.content.Context
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.internal.util.NetworkConnectivityStatus
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.PreChatValuesProvider
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.database.Storage
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.model.Install
import com.salesforce.android.smi.network.internal.api.rest.RestClient
import com.salesforce.android.smi.network.internal.api.sse.ServerSentEvent
import com.salesforce.android.smi.network.internal.api.sse.ServerSentEventClient
import com.salesforce.android.smi.network.internal.dto.response.businesshours.BusinessHoursInfo
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The [CoreClient]: REST calls and the event stream of the messaging service at the
 * configuration's serviceAPI, kept in the device's stores and passed on as [CoreEvent]s.
 */
internal class InternalCoreClient private constructor(
    internal val context: Context,
    configuration: Configuration,
    private val storage: Storage = Storage.create(context),
    internal val install: Install = Install.getInstance(context),
) : CoreClient {

    private val logger = Logger.getLogger(InternalCoreClient::class.java.name)
    internal val rest = RestClient(configuration, install, storage.authorizationStore)
    private val sse = ServerSentEventClient(rest)
    /**
     * The stores are scoped by the configuration's organization id and developer name.
     */
    internal val conversationStorage = storage.conversationStorage(configuration.organizationId, configuration.developerName)
    internal val eventFlow: CoreEventFlow = CoreEventFlow.getInstance(Unit)

    /** Identifiers of delivered entries: a save of the server's copy (status Sent) that lands later keeps Delivered. */
    private val delivered: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /**
     * Set by registerHiddenPreChatValuesProvider and read by conversation clients when they submit
     * pre-chat values.
     */
    internal var preChatValuesProvider: PreChatValuesProvider? = null
    /**
     * One client per conversation id, made on first request and dropped by destroy().
     */
    private val conversationClients = ConcurrentHashMap<UUID, ConversationClient>()
    /** Online until the stream says otherwise: the chat feed shows an indicator only once the status has changed. */
    private val connectivity = MutableStateFlow(NetworkConnectivityStatus.Connected)
    /**
     * The running stream job, read and replaced only inside the synchronized start and stop.
     */
    private var stream: Job? = null

    override val networkConnectivityStatusFlow: StateFlow<NetworkConnectivityStatus> = connectivity

    @Synchronized
    override fun start(coroutineScope: CoroutineScope) {
        // A second start while the stream runs does nothing; after stop() or after the stream
        // ends, a new stream is launched.
        if (stream?.isActive == true) return
        stream = coroutineScope.launch(Dispatchers.IO) {
            // Registration runs in its own child coroutine, so event collection starts without
            // waiting for it.
            launch { registerDevice() }
            // Events are handled one at a time in arrival order, until the job is cancelled or the
            // flow ends.
            sse.events().collect { onEvent(it) }
        }
    }

    @Synchronized
    override fun stop() {
        // Cancelling the job also cancels the registration child.
        stream?.cancel()
        stream = null
    }

    override fun destroy() {
        stop()
        // The cached conversation clients are dropped; the stores are left as they are.
        conversationClients.clear()
    }

    /**
     * Repeated calls with the same id return the same client until destroy().
     */
    override fun conversationClient(conversationId: UUID): ConversationClient =
        conversationClients.getOrPut(conversationId) { InternalConversationClient(conversationId, this) }

    override suspend fun retrieveRemoteConfiguration(): Result<RemoteConfiguration> = rest.remoteConfiguration()

    override fun registerHiddenPreChatValuesProvider(preChatValuesProvider: PreChatValuesProvider) {
        this.preChatValuesProvider = preChatValuesProvider
    }

    override suspend fun retrieveBusinessHours(): Result<BusinessHoursInfo> = rest.businessHours()

    /**
     * Registers the stored device token that is not registered yet; true once it is.
     */
    internal suspend fun registerDevice(): Boolean {
        // A null or empty token means there is nothing to register, so the result is true.
        val token = storage.deviceRegistrationStore.readUnregistered()?.takeIf { it.isNotEmpty() } ?: return true
        // The stored status moves to registered only on Success; otherwise the token stays
        // unregistered for the next start.
        return (rest.registerDevice(token) is Result.Success).also { registered ->
            if (registered) storage.deviceRegistrationStore.updateStatusRegistered()
        }
    }

    private suspend fun onEvent(event: ServerSentEvent) {
        when (event) {
            is ServerSentEvent.ConversationEntryEvent -> {
                onEntry(event.conversationEntry)
                // The event id is stored only after the entry has been handled.
                storage.authorizationStore.updateLastEventId(false, event.eventId)
            }
            is ServerSentEvent.Connection -> {
                when (event) {
                    // Open and Closed set the status; any other connection event leaves the status
                    // unchanged, but every connection event is emitted.
                    ServerSentEvent.Connection.Open -> connectivity.value = NetworkConnectivityStatus.Connected
                    ServerSentEvent.Connection.Closed -> connectivity.value = NetworkConnectivityStatus.Offline
                    else -> {}
                }
                eventFlow.emit(CoreEvent.Connection(event))
            }
            is ServerSentEvent.Error -> {
                logger.log(Level.WARNING, event.message, event.cause)
                // A cause that is not an Exception, or a null cause, is wrapped in a new Exception
                // with the event's message.
                eventFlow.emit(CoreEvent.Error(event.message, event.cause as? Exception ?: Exception(event.message, event.cause)))
            }
        }
    }

    /**
     * Stores an entry of the stream (acknowledgements move the statuses of the entries they name)
     * and emits it.
     */
    private suspend fun onEntry(entry: ConversationEntry) {
        val store = conversationStorage.conversationEntryStore
        when (val payload = entry.payload) {
            is EntryPayload.AcknowledgeDeliveryPayload -> {
                // Remembered before the status update, so a server copy saved later still ends up
                // Delivered.
                delivered.add(payload.acknowledgedConversationEntryIdentifier)
                store.updateStatus(payload.acknowledgedConversationEntryIdentifier, ConversationEntryStatus.Delivered)
            }
            is EntryPayload.AcknowledgeReadPayload ->
                conversationStorage.conversationStore.updateOutboundWatermark(entry.conversationId, payload.acknowledgedConversationEntryIdentifier)
            is EntryPayload.TypingStartedIndicatorPayload, is EntryPayload.TypingStoppedIndicatorPayload, is EntryPayload.TypingIndicatorPayload -> {
                // Typing and progress entries are only emitted, never stored, and return before
                // the Entry event.
                eventFlow.emit(CoreEvent.ConversationEvent.TypingIndicator(entry))
                // The chat feed shows typing through ProgressIndicatorManager, which reads this event.
                eventFlow.emit(CoreEvent.ConversationEvent.ProgressIndicator(entry))
                return
            }
            is EntryPayload.ProgressIndicatorPayload -> {
                eventFlow.emit(CoreEvent.ConversationEvent.ProgressIndicator(entry))
                return
            }
            else -> {
                // Every other entry is stored as the server's copy, including local entries the
                // stream echoes back.
                saveServerCopy(entry)
                // Only messages from non-local senders get a delivery acknowledgement, sent
                // through this conversation's client, which is made on demand.
                if (entry.entryType == ConversationEntryType.Message && !entry.sender.isLocal) {
                    (conversationClient(entry.conversationId) as InternalConversationClient).acknowledge(entry, ConversationEntryType.DeliveryAcknowledgement)
                }
            }
        }
        // Acknowledgements and stored entries end up here as an Entry event.
        eventFlow.emit(CoreEvent.ConversationEvent.Entry(entry))
    }

    /**
     * Stores the server's copy of an entry (from the stream, a send's answer or a history page); an
     * entry already acknowledged as delivered stays Delivered.
     */
    internal suspend fun saveServerCopy(entry: ConversationEntry) {
        val store = conversationStorage.conversationEntryStore
        // Example: a delivery acknowledgement for X arrives first, then the send answer carries X
        // as Sent. The save writes Sent, and the check below puts it back to Delivered.
        store.save(entry, isDirty = false)
        if (entry.identifier in delivered) store.updateStatus(entry.identifier, ConversationEntryStatus.Delivered)
    }

    companion object {
        /**
         * The client keeps the application context, not the context it is given.
         */
        fun create(context: Context, configuration: Configuration): CoreClient =
            InternalCoreClient(context.applicationContext, configuration)

        /**
         * Stores the token; the current client registers it now, or the next one when it starts.
         */
        suspend fun provideDeviceToken(context: Context, token: String): Boolean {
            // The token is stored first, so a client that starts later registers it even when no
            // client exists now.
            Storage.create(context).deviceRegistrationStore.saveUnregistered(token)
            // False when the current factory instance is not an InternalCoreClient or when
            // registration fails.
            return (InternalCoreClientFactory.getInstance() as? InternalCoreClient)?.registerDevice() ?: false
        }
    }
}
