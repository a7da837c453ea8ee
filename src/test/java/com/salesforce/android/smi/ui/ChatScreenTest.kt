/*
 * Drives the chat activity under Robolectric and Compose testing against an in-process messaging
 * server, covering pre-chat validation, message status and retry, live agent entries and rich
 * entries. open() points the UI client at the server's port, installs the visible and hidden
 * pre-chat value providers and starts the core client. It then turns the intent the host activity
 * launched into a real activity held in chat. Each test pushes agent events with agent() and waits
 * with shows() or eventually(), which sleep and move the main looper and Compose clock on in 20 ms
 * steps. tearDown takes the activity, client and server down and clears the singleton factories
 * and databases.
 */
package com.salesforce.android.smi.ui

import android.app.Activity
import android.os.SystemClock
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.onRoot
import com.google.gson.Gson
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.core.PreChatValuesProvider
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.core.internal.InternalCoreClientFactory
import com.salesforce.android.smi.database.room.AuthorizationDatabase
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AgentConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.ConversationOptionsConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.TranscriptConfiguration
import java.net.URL
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import messagingserver.MessagingServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The chat screens from UIClient.openConversationActivity, on real view models, against the in-process messaging server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w390dp-h1000dp")
class ChatScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * A new server is started for each test instance; its bound port is read back through port()
     * for the client URL and for a restart on the same port.
     */
    private val server = MessagingServer.start(0)
    /**
     * Conversation id given to UIConfiguration and reused by agent(), so events pushed to the
     * server land in the conversation the screen shows.
     */
    private val id = UUID.randomUUID()
    /**
     * Stays null until open() runs, so tearDown skips the lifecycle calls for a test that never
     * opened the chat.
     */
    private var chat: ActivityController<MessagingInappActivity>? = null

    @After
    fun tearDown() {
        chat?.pause()?.stop()?.destroy()
        // Stops the core client while the factory still holds it; the safe call skips this when no
        // UI client was created.
        UIClient.Factory.instance()?.coreClient(host)?.stop()
        server.stop()
        // The factories and databases are process-wide singletons, so each is destroyed (each
        // database closed first) to keep one test's conversation out of the next.
        UIClient.Factory.destroy()
        InternalCoreClientFactory.destroyInstance()
        CoreDatabase.getInstance()?.close()
        CoreDatabase.destroyInstance()
        AuthorizationDatabase.getInstance()?.close()
        AuthorizationDatabase.destroyInstance()
    }

    /** Opens the chat as the app does: values for the visible pre-chat fields, the hidden ones filled by the provider. */
    private fun open(vararg values: Pair<String, String> = arrayOf("_firstName" to "Ada")) {
        val core = CoreConfiguration(URL("http://localhost:${server.port()}/"), "org", "dev")
        val ui = UIClient.Factory.create(UIConfiguration(core, id, true, UrlDisplayMode.InlineBrowser, AttachmentConfiguration(true),
            TranscriptConfiguration(false), AgentConfiguration(false), ConversationOptionsConfiguration(false)))
        // Sets userInput only on fields whose name is a key in values; with the default argument
        // only _firstName gets a value, which the first test expects to see on screen.
        ui.preChatFieldValueProvider = { fields -> fields.onEach { field -> values.toMap()[field.name]?.let { field.userInput = it } } }
        // Fills the hidden Origin field; the first test reads App Chat back from the routing
        // attributes the server received.
        ui.coreClient(host).registerHiddenPreChatValuesProvider(object : PreChatValuesProvider {
            override suspend fun setValues(preChatFields: List<PreChatField>) = preChatFields.onEach { if (it.name == "Origin") it.userInput = "App Chat" }
        })
        ui.coreClient(host).start(GlobalScope)
        // Under Robolectric this only records a started intent on host; the next line pops that
        // intent and builds the activity through create, start and resume with setup().
        ui.openConversationActivity(host)
        chat = Robolectric.buildActivity(MessagingInappActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    }

    /**
     * Plain activity that serves as the launching context; lazy, so it is built on first use
     * inside open().
     */
    private val host: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** Lets time pass until [text] shows (the SDK works on its own threads). */
    private fun shows(text: String) {
        // Deadline of 15 seconds by SystemClock uptime; on failure the unmerged semantics tree is
        // dumped to show what was on screen instead.
        val end = SystemClock.uptimeMillis() + 15000
        // Matching is by case-sensitive substring over the unmerged tree, so text nested inside a
        // larger node still counts.
        while (compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()) {
            if (SystemClock.uptimeMillis() > end) throw AssertionError("\"$text\" does not show:\n" + compose.onRoot(useUnmergedTree = true).printToString())
            // Each round gives the SDK's threads 20 ms of real time, then runs main-looper work
            // due within 20 ms and moves the Compose clock by the same amount so posted results
            // get composed.
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            compose.mainClock.advanceTimeBy(20)
        }
    }

    /** Ticks the checkbox beside [label]. */
    private fun check(label: String) = compose.onNode(isToggleable() and hasAnySibling(hasText(label)), useUnmergedTree = true).performClick()

    /**
     * Exact-text match that must hit a single node; onNodeWithText fails on none or several.
     */
    private fun tap(text: String) = compose.onNodeWithText(text, useUnmergedTree = true).performClick()

    /**
     * Gson turns the pairs into the action's JSON object: agent("join", "name" to "Sam") sends
     * {"name":"Sam"} and agent("read") sends {}; values typed Any let numbers, lists and maps
     * nest.
     */
    private fun agent(action: String, vararg args: Pair<String, Any>) =
        server.agent(id.toString(), action, Gson().toJsonTree(mapOf(*args)).asJsonObject)

    @Test
    fun preChatShowsTheFieldsWithTheAppsValuesValidatesAndSubmitsIntoTheFeed() {
        open()
        shows("Topic")
        shows("Send me the newsletter")
        compose.onNodeWithText("Ada").assertExists()
        // Submitting with required fields empty must show the errors and create no conversation on
        // the server.
        tap("Start Conversation")
        shows("This field is required.")
        shows("Accept the terms and conditions to continue.")
        assertEquals(0, server.conversations().size())
        compose.onNodeWithText("Last Name*").performTextInput("Lovelace")
        compose.onNodeWithText("Email*").performTextInput("ada@example.org")
        // Topic opens a picker whose option has to show before it can be tapped.
        tap("Topic")
        shows("Returns")
        tap("Returns")
        check("Send me the newsletter")
        check("I accept the terms and conditions")
        tap("Start Conversation")
        shows("Pre-Chat Form Submitted")
        // Index 0 is the single conversation the valid submit created.
        val values = server.conversations()[0].asJsonObject["routingAttributes"].asJsonObject
        assertEquals("App Chat", values["Origin"].asString)
    }

    /** The feed of a conversation started with the pre-chat form filled in. */
    private fun feed() {
        // All three visible values come from the provider, so only the terms box is left to tick
        // before submitting; returns once the submitted entry is in the feed.
        open("_firstName" to "Ada", "_lastName" to "Lovelace", "_email" to "ada@example.org")
        shows("I accept the terms and conditions")
        check("I accept the terms and conditions")
        tap("Start Conversation")
        shows("Pre-Chat Form Submitted")
    }

    private fun send(text: String) {
        // onNode requires exactly one node with a set-text action on screen.
        compose.onNode(hasSetTextAction()).performTextInput(text)
        compose.onNodeWithContentDescription("Send").performClick()
    }

    @Test
    fun aSentMessageGoesFromSentToDeliveredToReadAndAFailedOneIsRetried() {
        feed()
        send("Where is my order?")
        shows("Where is my order?")
        // The status label moves from Sent to Delivered to Read only as the agent's events arrive.
        shows("Sent")
        agent("join", "name" to "Sam")
        agent("delivered")
        shows("Delivered")
        agent("read")
        shows("Read")

        // The port is kept so a restarted server answers at the URL the client was configured
        // with.
        val port = server.port()
        server.stop()
        send("Are you there?")
        shows("Not sent")
        // With the server down the send failed; tapping the failed message brings up the Retry
        // choice.
        tap("Are you there?")
        shows("Message Not Sent")
        // The new server keeps its own conversation record, so the retried text has to reach it;
        // it is stopped in finally because tearDown only stops the first server.
        val restarted = MessagingServer.start(port)
        try {
            tap("Retry")
            shows("Sent")
            assertTrue(restarted.conversations().toString().contains("Are you there?"))
        } finally {
            restarted.stop()
        }
    }

    @Test
    fun agentEntriesShowLiveIncludingAStreamedReply() {
        feed()
        // Routing with a 30 second wait puts the connecting notice in the feed before any agent
        // joins.
        agent("routing", "type" to "Initial", "waitSeconds" to 30)
        shows("Connecting you to an agent.")
        agent("join", "name" to "Sam")
        shows("Sam joined")
        agent("typing")
        shows("Sam is typing")
        agent("text", "text" to "Hi Ada")
        shows("Hi Ada")
        agent("progress", "text" to "Looking it up")
        shows("Looking it up")
        // shows() only passes once the complete streamed sentence is on screen.
        agent("stream", "text" to "Order 1001 left our warehouse today.", "delayMs" to 50)
        shows("Order 1001 left our warehouse today.")
        agent("leave")
        shows("Sam left")
    }

    @Test
    fun richEntriesShowAndChoosingAnOptionSendsTheReply() {
        feed()
        agent("join", "name" to "Sam")
        agent("choices", "text" to "Which order?", "options" to listOf("Order 1001", "Order 1002"))
        shows("Order 1002")
        tap("Order 1001")
        // Each tapped option must reach the server as one more choices response, so the count
        // grows 1, 2, 3 across the choices, buttons and carousel.
        eventually { replies() == 1 }
        agent("buttons", "text" to "Pick a size", "options" to listOf("Small", "Large"), "buttons" to true)
        shows("Large")
        tap("Large")
        eventually { replies() == 2 }
        agent("carousel", "items" to listOf(mapOf("title" to "Boots", "options" to listOf("Buy boots"))))
        shows("Buy boots")
        tap("Buy boots")
        eventually { replies() == 3 }
        // Rich links and web views are only checked for display, not tapped.
        agent("richlink", "url" to "https://example.org/track", "title" to "Track order")
        shows("Track order")
        agent("webview", "url" to "https://example.org/survey", "title" to "Tell us how we did")
        shows("Tell us how we did")
        agent("form", "title" to "Address", "message" to "Where to?", "inputs" to listOf("Street"))
        shows("Where to?")
        // The form opens from its message; its Street input has to show before text is typed in.
        tap("Where to?")
        shows("Street")
        compose.onNode(hasSetTextAction()).performTextInput("1 Main St")
        tap("Submit")
        eventually { server.conversations().toString().contains("1 Main St") }
        shows("Form submitted")
    }

    /**
     * Counts occurrences by splitting: a record with one ChoicesResponseMessage splits into 2
     * parts, giving 1; with none it stays 1 part, giving 0.
     */
    private fun replies() = server.conversations().toString().split("ChoicesResponseMessage").size - 1

    /**
     * Same 20 ms polling as shows() for any condition, with a 15 second deadline and no screen
     * dump on failure.
     */
    private fun eventually(condition: () -> Boolean) {
        val end = SystemClock.uptimeMillis() + 15000
        while (!condition()) {
            if (SystemClock.uptimeMillis() > end) throw AssertionError("not met in time")
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            compose.mainClock.advanceTimeBy(20)
        }
    }
}
