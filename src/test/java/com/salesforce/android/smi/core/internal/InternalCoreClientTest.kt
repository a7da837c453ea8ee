/*
 * Runs the core client against a local MessagingServer. Each test builds a client through the
 * factory, pointed at that server. started() collects the client's events into a shared list and
 * waits until the stream reports Open. eventually() polls a probe until it returns a value, and
 * page() reads stored entries through paging after the remote mediator has fetched from the
 * server. tearDown cancels the shared scope, resets the client factory, stops the server and
 * closes and resets both database singletons, so every test starts from empty state. The tests
 * cover a whole conversation, a server that is down, the stream resuming after a stop, and a retry
 * after a dropped connection.
 */
package com.salesforce.android.smi.core.internal

import android.content.Context
import androidx.paging.LoadState
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.internal.api.sse.ServerSentEvent
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.core.PreChatValuesProvider
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.database.room.AuthorizationDatabase
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import java.net.ServerSocket
import java.net.URL
import java.util.Collections
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import messagingserver.MessagingServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InternalCoreClientTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Started on port 0; the tests get the real port through port(), so no fixed port is needed.
     */
    private val server = MessagingServer.start(0)
    /**
     * SupervisorJob keeps one failing child, such as an event collector, from cancelling the rest;
     * tearDown cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Synchronized because the collector adds on an IO thread while the test thread reads.
     */
    private val events = Collections.synchronizedList(mutableListOf<CoreEvent>())

    @After
    fun tearDown() {
        // The scope is cancelled first so collectors and the stream stop before the server and
        // databases go away.
        scope.cancel()
        InternalCoreClientFactory.destroyInstance()
        server.stop()
        // Closing and then resetting the singleton makes the next getInstance open a new database,
        // not reuse a closed one.
        CoreDatabase.getInstance()?.close()
        CoreDatabase.destroyInstance()
        AuthorizationDatabase.getInstance()?.close()
        AuthorizationDatabase.destroyInstance()
    }

    @Test
    fun aConversationRunsFromPreChatToTheEndOfTheSession() = runBlocking<Unit> {
        val core = started()
        // The hidden provider fills only the field named "Origin"; the server's routing attributes
        // must show it later.
        core.registerHiddenPreChatValuesProvider(object : PreChatValuesProvider {
            override suspend fun setValues(preChatFields: List<PreChatField>) = preChatFields.onEach { if (it.name == "Origin") it.userInput = "App Chat" }
        })
        val id = UUID.randomUUID()
        val client = core.conversationClient(id)

        // The server stores exactly one device, with the token just given.
        assertTrue(CoreClient.provideDeviceToken(context, "push-1"))
        assertEquals("push-1", server.devices.values.single()["deviceToken"].asString)
        assertEquals(server.businessHours[0].asJsonObject["endTime"].asLong, (core.retrieveBusinessHours() as Result.Success).data.businessHours.single().endTime)
        val configuration = (core.retrieveRemoteConfiguration() as Result.Success).data
        assertEquals(listOf("Origin"), configuration.forms.single().hiddenFormFields.map { it.name })
        // Every visible form field gets the same input, which shows up later as the _firstName
        // routing attribute.
        configuration.forms.single().formFields.forEach { it.userInput = "Ann" }

        // Submitting with createConversation = true makes the server create the conversation,
        // carrying the hidden and visible values together.
        assertTrue(client.submitRemoteConfiguration(configuration, createConversation = true) is Result.Success)
        val values = server.conversations()[0].asJsonObject["routingAttributes"].asJsonObject
        assertEquals("App Chat", values["Origin"].asString)
        assertEquals("Ann", values["_firstName"].asString)

        // The sent entry is kept so its identifier can be matched when the delivered and read acks
        // arrive.
        val sent = (client.sendMessage("Hello") as Result.Success).data!!
        assertTrue(server.conversations()[0].toString().contains("\"text\":\"Hello\""))

        // Asks the server to act as an agent in this conversation: join, show typing, then send
        // text.
        agent(id, "join", "name" to "Alice")
        agent(id, "typing")
        agent(id, "text", "text" to "Hi Ann")
        // Waits for the agent's text as an Entry event; the two checks after it rely on the join
        // and typing events having arrived before it.
        eventually { events.firstOrNull { (it as? CoreEvent.ConversationEvent.Entry)?.conversationEntry?.text == "Hi Ann" } }
        assertTrue(events.any { (it as? CoreEvent.ConversationEvent.Entry)?.conversationEntry?.entryType == ConversationEntryType.ParticipantChanged })
        assertTrue(events.any { it is CoreEvent.ConversationEvent.TypingIndicator })
        // The same entry must also be stored and readable through paging.
        eventually { client.page().firstOrNull { it.text == "Hi Ann" } }

        // The acks change the status of the sent entry, found by its identifier, first to
        // Delivered and then to Read.
        agent(id, "delivered")
        eventually { client.page().firstOrNull { it.identifier == sent.identifier && it.status == ConversationEntryStatus.Delivered } }
        agent(id, "read")
        eventually { client.page().firstOrNull { it.identifier == sent.identifier && it.status == ConversationEntryStatus.Read } }

        // Room refuses clearAllTables on the main thread, hence IO. With the tables empty, paging
        // must fetch both messages from the server again.
        withContext(Dispatchers.IO) { CoreDatabase.getInstance(context).clearAllTables() }
        eventually { client.page().takeIf { page -> page.any { it.text == "Hi Ann" } && page.any { it.text == "Hello" } } }

        client.endSession()
        assertTrue(server.conversations()[0].asJsonObject["ended"].asBoolean)
    }

    @Test
    fun aServerThatIsDownGivesErrorResultsNotAHang() = runBlocking<Unit> {
        // The server is stopped before the client exists, so every request fails, and the 10 s
        // timeout checks that the failures come back as Result.Error.
        server.stop()
        val core = coreClient()
        val client = core.conversationClient(UUID.randomUUID())
        withTimeout(10_000) {
            assertTrue(core.retrieveRemoteConfiguration() is Result.Error)
            assertTrue(client.sendMessage("Hello") is Result.Error)
        }
        // The failed message is still stored, with Error status.
        eventually<ConversationEntry> { client.page().firstOrNull { it.text == "Hello" && it.status == ConversationEntryStatus.Error } }
    }

    @Test
    fun theStreamResumesAfterTheLastEventItStored() = runBlocking<Unit> {
        val core = started()
        val id = UUID.randomUUID()
        core.conversationClient(id).sendMessage("Hello")
        agent(id, "join", "name" to "Alice")
        eventually { entryEvents().takeIf { it.size == 2 } }
        // While the client is stopped, the agent sends one more text that the client has not seen.
        core.stop()
        agent(id, "text", "text" to "While you were away")
        core.start(scope)
        // After the restart the stream must deliver the missed text as the third entry event.
        eventually { entryEvents().takeIf { it.size == 3 } }
        // The extra wait leaves time for any replayed earlier events to arrive, so the exact list
        // below would catch them. The join entry has no text, hence the null.
        delay(500)
        assertEquals(listOf("Hello", null, "While you were away"), entryEvents().map { it.text })
    }

    @Test
    fun aCallIsTriedAgainWhenTheServerDropsIt() = runBlocking<Unit> {
        val port = server.port()
        server.stop()
        // Starts the call while nothing listens on the port, so the client has to try again.
        val hours = async(Dispatchers.IO) { coreClient(port).retrieveBusinessHours() }
        // A raw socket accepts one connection and closes it without a reply, which is the dropped
        // call; soTimeout ends the wait after 10 s if no connection comes.
        ServerSocket(port).use { it.soTimeout = 10_000; it.accept().close() }
        // A real server on the same port now answers, so success means the client tried again
        // after the drop.
        val restarted = MessagingServer.start(port)
        try {
            assertTrue(hours.await() is Result.Success)
        } finally {
            // tearDown stops only the original server, so this one is stopped here.
            restarted.stop()
        }
    }

    /**
     * The port is read at call time by default; the retry test passes the port it saved before
     * stopping the server.
     */
    private fun coreClient(port: Int = server.port()) =
        CoreClient.factory.create(context, CoreConfiguration(URL("http://localhost:$port/"), "org", "deployment"))

    /** A started client whose events are collected, once its stream is open. */
    private suspend fun started(): CoreClient {
        val core = coreClient()
        // UNDISPATCHED starts collecting before start() runs, so no early event is missed.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { (core as InternalCoreClient).eventFlow.events.collect { events += it } }
        core.start(scope)
        // Waits until the stream is open, so the agent actions that follow reach a live
        // connection.
        eventually { events.firstOrNull { it == CoreEvent.Connection(ServerSentEvent.Connection.Open) } }
        return core
    }

    /**
     * Turns the name/value pairs into a JSON object for the server's agent action.
     */
    private fun agent(id: UUID, action: String, vararg args: Pair<String, String>) =
        server.agent(id.toString(), action, Gson().toJsonTree(mapOf(*args)).asJsonObject)

    private fun entryEvents() = events.filterIsInstance<CoreEvent.ConversationEvent.Entry>().map { it.conversationEntry }

    /**
     * Null for any payload that is not a text message, such as a participant change.
     */
    private val ConversationEntry.text
        get() = ((payload as? EntryPayload.MessagePayload)?.content as? StaticContentFormat.TextFormat)?.text

    /** The entries the paging source reads, once the remote mediator has paged in what the server has (or failed). */
    private suspend fun ConversationClient.page(): List<ConversationEntry> = coroutineScope {
        // A presenter that only keeps items; it doesn't render them, and Unconfined runs its work
        // in the caller.
        val presenter = object : PagingDataPresenter<ConversationEntry>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<ConversationEntry>) {}
        }
        // collectLatest swaps in each new PagingData; the cast assumes the client returns
        // Result.Success.
        val presenting = launch { conversationEntriesPaged().collectLatest { presenter.collectFrom((it as Result.Success).data) } }
        // Waits until the local source has finished its first load.
        presenter.loadStateFlow.first { it?.source?.refresh is LoadState.NotLoading }
        // Indexing the last item reports it as accessed, which prompts paging to load beyond it;
        // snapshot() alone does not.
        if (presenter.size > 0) presenter[presenter.size - 1]
        // Gives the mediator up to 3 s to reach the end of its data or fail; a timeout is ignored
        // and whatever has loaded is returned.
        withTimeoutOrNull(3000) { presenter.loadStateFlow.first { it?.mediator?.append?.run { endOfPaginationReached || this is LoadState.Error } == true } }
        // Cancelling the collector lets coroutineScope return; without it the scope would wait on
        // collectLatest forever.
        presenter.snapshot().items.also { presenting.cancel() }
    }

    /**
     * Calls the probe every 100 ms until it returns non-null, for up to 10 s, about 100 tries,
     * then fails with a timeout.
     */
    private suspend fun <T : Any> eventually(probe: suspend () -> T?): T = withTimeout(10_000) {
        var found = probe()
        while (found == null) {
            delay(100)
            found = probe()
        }
        found
    }
}
