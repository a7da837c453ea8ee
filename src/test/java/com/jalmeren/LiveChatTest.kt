/*
 * Runs the live chat native module end to end against a local MessagingServer. It first checks
 * input rules before any chat exists. It then starts a chat, sends a message, registers a push
 * token and ends the chat, checking each step in both the JavaScript reply and the server's
 * records.
 */
package com.jalmeren

import android.os.SystemClock
import com.salesforce.android.smi.core.internal.InternalCoreClientFactory
import com.salesforce.android.smi.database.room.AuthorizationDatabase
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.ui.MessagingInappActivity
import com.salesforce.android.smi.ui.UIClient
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import messagingserver.MessagingServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LiveChatTest {
    private val server = MessagingServer.start(0)
    /**
     * serviceAPI is built from the server's port, so every SDK request in this test goes to the
     * started server.
     */
    private val options = """{"serviceAPI":"http://localhost:${server.port()}/","organizationId":"00D1","developerName":"Chat","prechat":{"firstName":"Ada"}}"""

    /**
     * Stops the server and calls destroyInstance on the client factory and both databases, closing
     * each database first when getInstance returns one. This way the next test does not inherit
     * this one's state.
     */
    @After
    fun tearDown() {
        server.stop()
        InternalCoreClientFactory.destroyInstance()
        CoreDatabase.getInstance()?.close()
        CoreDatabase.destroyInstance()
        AuthorizationDatabase.getInstance()?.close()
        AuthorizationDatabase.destroyInstance()
    }

    /** The reply to Module.method once its promise settles (the SDK answers from its own threads). */
    private fun AppJs.settled(moduleMethod: String, arguments: String): String {
        // The log size is taken first so that only replies made after this call can match; for
        // example, with three entries already logged, the search starts at the fourth. The loop
        // then polls every 20 ms, sleeping and idling the main looper, for up to 15 seconds before
        // failing.
        val before = js.log.size
        js.call(moduleMethod, arguments)
        val end = SystemClock.uptimeMillis() + 15000
        while (SystemClock.uptimeMillis() < end) {
            js.log.drop(before).firstOrNull { it.startsWith("$moduleMethod -> ") }?.let { return it }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("no reply to $moduleMethod")
    }

    @Test
    fun aChatStartsOpensRegistersItsTokenAndEnds() {
        val app = AppJs()
        // Before any chat, each bad input rejects with its own code: missing organizationId and
        // developerName, a null serviceAPI, and an unusable URL. endChat resolves with success
        // false, and token registration rejects.
        assertTrue(app.settled("LiveChatModule.startChat", """{"serviceAPI":"http://localhost/"}""").contains("reject(\"MISSING_PARAMETERS\""))
        assertTrue(app.settled("LiveChatModule.startChat", """{"serviceAPI":null,"organizationId":"o","developerName":"d"}""").contains("reject(\"NULL_PARAMETERS\""))
        assertTrue(app.settled("LiveChatModule.startChat", """{"serviceAPI":"no url","organizationId":"o","developerName":"d"}""").contains("reject(\"CHAT_START_ERROR\""))
        assertEquals("""LiveChatModule.endChat -> resolve({"forceNewSessionNextTime":false,"message":"No active chat session","success":false})""", app.settled("LiveChatModule.endChat", "{}"))
        assertTrue(app.settled("LiveChatModule.registerDeviceToken", "\"push-7\"").contains("reject(\"REGISTER_TOKEN_ERROR\""))

        // A full start resolves with a conversation id and opens the messaging activity. A message
        // sent through the UI client then leaves exactly one conversation on the server.
        assertTrue(app.settled("LiveChatModule.startChat", options).contains("resolve({\"conversationId\":"))
        assertEquals(MessagingInappActivity::class.java.name, shadowOf(app.activity.get()).nextStartedActivity.component!!.className)
        runBlocking { UIClient.Factory.instance()!!.conversationClient(app.activity.get()).sendMessage("Hello") }
        assertEquals(1, server.conversations().size())

        // An empty token rejects as NO_TOKEN, and push-7 then becomes the server's only device
        // record.
        assertTrue(app.settled("LiveChatModule.registerDeviceToken", "\"\"").contains("reject(\"NO_TOKEN\""))
        assertEquals("LiveChatModule.registerDeviceToken -> resolve(\"Device token registered successfully\")", app.settled("LiveChatModule.registerDeviceToken", "\"push-7\""))
        assertEquals("push-7", server.devices.values.single()["deviceToken"].asString)

        // Ending a live chat resolves with success and forceNewSessionNextTime both true, and the
        // server marks the conversation ended.
        assertEquals("""LiveChatModule.endChat -> resolve({"forceNewSessionNextTime":true,"message":"Chat session ended","success":true})""", app.settled("LiveChatModule.endChat", "{}"))
        assertTrue(server.conversations()[0].asJsonObject["ended"].asBoolean)
    }
}
