/*
 * Exercises the conversation client and chat helpers against the in-process messaging server: a
 * photo sent as a content Uri and returned as a file, history paged from server and database, and
 * the business-hours and connection indicators. The UI client and its conversation client are
 * built per test instance, and a SupervisorJob scope on the IO dispatcher runs background work
 * until tearDown cancels it. entries() pages the whole feed through a bare PagingDataPresenter.
 * onMainLoop() and eventually() wait without stalling the Robolectric main looper the UI's calls
 * switch to.
 */
package com.salesforce.android.smi.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.paging.LoadState
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.core.content.FileProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.internal.InternalCoreClientFactory
import com.salesforce.android.smi.database.room.AuthorizationDatabase
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AgentConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.ConversationOptionsConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.TranscriptConfiguration
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager.NetworkIndicatorState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getContentUri
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isWithinBusinessHours
import com.salesforce.android.smi.ui.internal.common.domain.extensions.networkIndicatorState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.shareFile
import com.salesforce.android.smi.ui.internal.common.domain.extensions.throttled
import java.io.File
import java.net.URL
import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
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
import messagingserver.MessagingServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowLooper

/** The chat's tools against the in-process messaging server: attachments, history, service state. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConversationToolsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val server = MessagingServer.start(0)
    private val ui = UIClient.Factory.create(UIConfiguration(
        URL("http://localhost:${server.port()}/"), "org", "deployment", UUID.randomUUID(), true, false, UrlDisplayMode.InlineBrowser,
        emptyMap(), AttachmentConfiguration(true), TranscriptConfiguration(true), AgentConfiguration(true), ConversationOptionsConfiguration(true),
    ))
    private val client = ui.conversationClient(context)
    /**
     * SupervisorJob keeps one failed child, such as the async in onMainLoop, from cancelling the
     * others; await still rethrows its failure.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        scope.cancel()
        UIClient.Factory.destroy()
        InternalCoreClientFactory.destroyInstance()
        server.stop()
        CoreDatabase.getInstance()?.close()
        CoreDatabase.destroyInstance()
        AuthorizationDatabase.getInstance()?.close()
        AuthorizationDatabase.destroyInstance()
        // FileProvider keeps its first app's files folder; each Robolectric test has a new one
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }

    @Test
    fun aPickedPhotoIsSentAndComesBackAsAFileToShowAndShare() = runBlocking<Unit> {
        client.sendMessage("Hello")
        // An 8 by 8 PNG written under filesDir; getContentUri must return a Uri for it or the !!
        // below fails.
        val photo = File(context.filesDir, "smi/photo.png").apply {
            parentFile!!.mkdirs()
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // what the document picker hands the chat: a content Uri
        val sent = onMainLoop { client.throttled.sendAttachments(context, listOf(context.getContentUri(photo)!!), "Here it is") }
        // The outer Result wraps one Result per Uri, so a single photo must give exactly one
        // success, and the server record must show the PNG type.
        assertTrue((sent as Result.Success).data.single() is Result.Success)
        assertTrue(server.conversations()[0].toString().contains("\"mimeType\":\"image/png\""))

        // Polls until some entry carries an attachment whose file is set, and returns that
        // attachment.
        val asset = eventually { client.entries().firstNotNullOfOrNull { attachment(it)?.takeIf { a -> a.file != null } } }
        // The stored file must hold the same bytes as the photo that was sent.
        assertArrayEquals(photo.readBytes(), asset.file!!.readBytes())
        // the feed shows the end user's entries on the sent side: Hello, the photo and its text
        val feed = Robolectric.buildActivity(MessagingInappActivity::class.java).setup().get().window.decorView
        // Three bubbles are expected (Hello, the photo and its text); each centre right of the
        // window's middle puts it on the sent side.
        val bubbles = compose.onAllNodesWithTag("MESSAGE_BUBBLE_SURFACE_TEST_TAG", useUnmergedTree = true)
        compose.waitUntil(15_000) { bubbles.fetchSemanticsNodes().size == 3 }
        assertTrue(bubbles.fetchSemanticsNodes().all { it.boundsInWindow.center.x > feed.width / 2f })
        // A separate plain activity shares the file, so its shadow holds only that share; the
        // chooser's inner intent must stream a Uri the content resolver types as image/png.
        val viewer = Robolectric.buildActivity(Activity::class.java).setup().get()
        viewer.shareFile(asset.file!!)
        val share = shadowOf(viewer).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/png", context.contentResolver.getType(share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!))
    }

    @Test
    fun scrollingBackPagesEarlierEntriesInFromTheServerThenFromTheDatabase() = runBlocking<Unit> {
        // One end-user text and 45 agent texts; the join adds an entry without text, which text()
        // maps to null and mapNotNull drops.
        client.sendMessage("Hello")
        agent("join", "name" to "Sam")
        repeat(45) { agent("text", "text" to "Line $it") }
        // With the tables cleared, the first entries() pass must page everything back from the
        // server.
        withContext(Dispatchers.IO) { CoreDatabase.getInstance(context).clearAllTables() }
        val lines = (44 downTo 0).map { "Line $it" } + "Hello"
        assertEquals(lines, client.entries().mapNotNull(::text))
        // With the server stopped, the same list must come from the database the first pass
        // filled.
        server.stop()
        assertEquals(lines, client.entries().mapNotNull(::text))
    }

    @Test
    fun theFeedTellsOutsideBusinessHoursAndWhenTheConnectionDropsAndComesBack() = runBlocking<Unit> {
        val core = ui.coreClient(context)
        assertTrue(core.isWithinBusinessHours(System.currentTimeMillis()).first())
        server.businessHours = JsonParser.parseString("""[{"startTime":0,"endTime":1}]""").asJsonArray
        // Once the server's hours are replaced, the same check on the same time turns false, so a
        // later call sees the new hours.
        assertFalse(core.isWithinBusinessHours(System.currentTimeMillis()).first())

        // Synchronized because the collector appends on IO threads while the test reads the list.
        val states = Collections.synchronizedList(mutableListOf<NetworkIndicatorState>())
        // Collection starts before core.start so no state change is missed.
        scope.launch { core.networkIndicatorState(scope).collect { states += it } }
        core.start(scope)
        delay(1000)
        val port = server.port()
        server.stop()
        eventually { states.lastOrNull()?.takeIf { it == NetworkIndicatorState.Disconnected } }
        val again = MessagingServer.start(port)
        try {
            // Reconnecting gets a longer 20 second window.
            eventually(20_000) { states.lastOrNull()?.takeIf { it == NetworkIndicatorState.None } }
            // The exact list shows nothing was emitted before the drop and that recovery passes
            // through Connected before settling at None.
            assertEquals(listOf(NetworkIndicatorState.Disconnected, NetworkIndicatorState.Connected, NetworkIndicatorState.None), states.toList())
        } finally {
            again.stop()
        }
    }

    private fun agent(action: String, vararg args: Pair<String, String>) =
        server.agent(client.conversationId.toString(), action, Gson().toJsonTree(mapOf(*args)).asJsonObject)

    /**
     * Null unless the entry is a message in the attachments format; then its first attachment, or
     * null if there is none.
     */
    private fun attachment(entry: ConversationEntry) =
        ((entry.payload as? EntryPayload.MessagePayload)?.content as? StaticContentFormat.AttachmentsFormat)?.attachments?.firstOrNull()

    /**
     * Null for every entry that is not a text message, such as the agent's join.
     */
    private fun text(entry: ConversationEntry) =
        ((entry.payload as? EntryPayload.MessagePayload)?.content as? StaticContentFormat.TextFormat)?.text

    /** Runs [block] off the main thread while the main looper goes on (the UI's calls switch to it). */
    private fun <T> onMainLoop(block: suspend () -> T): T {
        // The block runs on the IO scope while the test thread idles the main looper 10 ms at a
        // time; once it completes, await returns its value or rethrows its failure.
        val result = scope.async { block() }
        while (!result.isCompleted) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        }
        return runBlocking { result.await() }
    }

    /** Every entry, newest first, as the feed has them once scrolled back to the start of the conversation. */
    private suspend fun ConversationClient.entries(): List<ConversationEntry> = coroutineScope {
        // Unconfined dispatcher and a no-op event hook: the presenter only holds the loaded items
        // and passes page loads on.
        val presenter = object : PagingDataPresenter<ConversationEntry>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<ConversationEntry>) {}
        }
        // collectLatest hands each new PagingData to the presenter in place of the previous one;
        // the cast throws if the client returns a failure.
        val presenting = launch { conversationEntriesPaged().collectLatest { presenter.collectFrom((it as Result.Success).data) } }
        // Waits for the first refresh to finish before paging further.
        presenter.loadStateFlow.first { it?.source?.refresh is LoadState.NotLoading }
        // Three distinct placeholders force at least three real samples; reading the last item
        // asks the pager for the next, older page, and the loop ends once three samples 300 ms
        // apart agree: 20, 46, 46 goes on, 46, 46, 46 stops.
        var sizes = listOf(-1, -2, -3)
        while (sizes.distinct().size > 1) {
            if (presenter.size > 0) presenter[presenter.size - 1]
            delay(300)
            sizes = sizes.drop(1) + presenter.size
        }
        // Collection is cancelled because coroutineScope waits for its children and would
        // otherwise never return.
        presenter.snapshot().items.also { presenting.cancel() }
    }

    /**
     * Probes every 100 ms and returns the first non-null value; withTimeout throws when the time
     * runs out.
     */
    private suspend fun <T : Any> eventually(timeout: Long = 10_000, probe: suspend () -> T?): T = withTimeout(timeout) {
        var found = probe()
        while (found == null) {
            delay(100)
            found = probe()
        }
        found
    }
}
