/*
 * Opens the chat's conversation options over a conversation seeded on the in-process server, then
 * checks the transcript, its PDF share and searching the feed. The test sends a first message
 * through the conversation client, pushes an agent join and two texts to the server, builds the
 * chat activity and drives it with shows() and tap(), both of which wait on semantics matchers.
 * tearDown destroys the factories, stops the server and closes and clears the databases so the
 * next test gets fresh singletons.
 */
package com.salesforce.android.smi.ui

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.salesforce.android.smi.core.internal.InternalCoreClientFactory
import com.salesforce.android.smi.database.room.AuthorizationDatabase
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AgentConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.ConversationOptionsConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.TranscriptConfiguration
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.runBlocking
import messagingserver.MessagingServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/** The conversation options, opened through UIClient with a configuration that allows the transcript. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConversationOptionsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val server = MessagingServer.start(0)

    @After
    fun tearDown() {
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
    fun theOptionsShowTheTranscriptAndSearchTheConversation() {
        // TranscriptConfiguration and ConversationOptionsConfiguration are both enabled, which the
        // transcript and options steps below depend on.
        val ui = UIClient.Factory.create(UIConfiguration(
            URL("http://localhost:${server.port()}/"), "org", "deployment", UUID.randomUUID(), true, false, UrlDisplayMode.InlineBrowser,
            emptyMap(), AttachmentConfiguration(true), TranscriptConfiguration(true), AgentConfiguration(true), ConversationOptionsConfiguration(true),
        ))
        // Sending first creates the conversation on the server before any agent event is pushed to
        // it.
        runBlocking { ui.conversationClient(context).sendMessage("Hello") }
        // A join sends its value under name and a text under text, so ("join", "Sam") becomes
        // {"name":"Sam"}; the order is kept, so the Friday line is the newest entry.
        for ((action, value) in listOf("join" to "Sam", "text" to "Your parcel left", "text" to "It arrives on Friday")) {
            server.agent("last", action, JsonObject().apply { addProperty(if (action == "join") "name" else "text", value) })
        }
        Robolectric.buildActivity(MessagingInappActivity::class.java).setup()
        // Waiting for the newest text means the feed has loaded before the options are opened.
        shows(hasText("It arrives on Friday"))
        tap(hasContentDescription("Conversation options"))
        tap(hasText("Transcript"))
        shows(hasContentDescription("Transcript - 0"))
        // Nothing has been started yet, so the activity taken after the share tap is the share
        // itself.
        assertNull(shadowOf(context).nextStartedActivity)
        tap(hasContentDescription("Share transcript"))
        // The share goes out as a chooser with the intent it wraps under EXTRA_INTENT; that inner
        // intent carries the PDF type.
        val share = shadowOf(context).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/pdf", share.type)

        tap(hasContentDescription("Back"))
        tap(hasText("Leave"))
        // The set-text node here is the search field; replacing its text with parcel must leave
        // only the matching entry.
        tap(hasSetTextAction())
        compose.onNode(hasSetTextAction()).performTextReplacement("parcel")
        shows(hasText("Your parcel left"))
        // The other agent line is gone, so the search filters entries out rather than only marking
        // matches.
        assertTrue(compose.onAllNodes(hasText("It arrives on Friday"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty())
    }

    /**
     * Polls the unmerged tree for up to 15 seconds; waitUntil throws when the time runs out.
     */
    private fun shows(matcher: SemanticsMatcher) =
        compose.waitUntil(15_000) { compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    private fun tap(matcher: SemanticsMatcher) {
        shows(matcher)
        // Clicks the first match through its OnClick semantics action instead of injecting a
        // touch.
        compose.onAllNodes(matcher).onFirst().performSemanticsAction(SemanticsActions.OnClick)
    }
}
