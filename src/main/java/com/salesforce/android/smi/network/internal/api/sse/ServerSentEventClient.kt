/*
 * Keeps one server-sent-event connection open at a time and turns OkHttp's listener callbacks into
 * ServerSentEvent values. events loops forever: it collects one connect flow until that flow's
 * channel closes, then waits and calls connect again. Each connect first gets a token from
 * RestClient.auth, then opens the stream with that token and its lastEventId. A 401 is tagged with
 * UNAUTHORIZED so that the next connect asks auth for a refreshed token.
 */
package com.salesforce.android.smi.network.internal.api.sse

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.internal.api.MoshiProvider
import com.salesforce.android.smi.network.internal.api.rest.RestClient
import com.salesforce.android.smi.remote.internal.util.fibonacci
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

/**
 * The messaging service's event stream (GET events, text/event-stream): "entry" events carry a
 * [ConversationEntry] with the event number as id, "ping" events keep the connection alive. Each
 * connection resumes after the stored lastEventId; a lost one is opened again after a Fibonacci
 * number of [retryUnitMs].
 */
internal class ServerSentEventClient(private val rest: RestClient, private val retryUnitMs: Long = 1000L) {

    /**
     * The 60-second read timeout means a stream that stays silent longer than that fails through
     * onFailure and is reopened.
     */
    private val client = rest.okHttpClient.newBuilder().readTimeout(60, TimeUnit.SECONDS).build()
    private val adapter = MoshiProvider.moshi.adapter(ConversationEntry::class.java)

    /**
     * Connects, and reconnects, for as long as it is collected.
     */
    fun events(): Flow<ServerSentEvent> = flow {
        // Counts consecutive drops; reset by an Open event, so the back-off grows only while
        // connections keep failing.
        var attempt = 0
        var refresh = false
        while (true) {
            emit(ServerSentEvent.Connection.Connecting)
            var unauthorized = false
            connect(refresh).collect { event ->
                if (event == ServerSentEvent.Connection.Open) attempt = 0
                // The flag survives the rest of the connection's events, so a 401 seen at any
                // point triggers a refresh on the next connect.
                unauthorized = unauthorized || (event as? ServerSentEvent.Error)?.message == UNAUTHORIZED
                emit(event)
            }
            // For example, after a 401 the next connect calls auth(true); after any other close it
            // reuses the stored token.
            refresh = unauthorized
            // The attempt count is capped at 10, so the wait stops growing at fibonacci(10) ×
            // retryUnitMs; the first drop after an open waits fibonacci(1) × retryUnitMs.
            delay(fibonacci(min(++attempt, 10)) * retryUnitMs)
        }
    }

    /**
     * The flow's channel closes on end of stream, on failure or on an auth error, and closing it
     * is what ends one pass of the loop in events.
     */
    private fun connect(refresh: Boolean): Flow<ServerSentEvent> = callbackFlow {
        val auth = try {
            rest.auth(refresh)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Error followed by Closed mirrors onFailure, so events handles a token failure like a
            // dropped stream and retries after its delay.
            send(ServerSentEvent.Error(e.message ?: "No access token", e))
            send(ServerSentEvent.Connection.Closed)
            close()
            return@callbackFlow
        }
        // Last-Event-ID asks the server to resume after the stored event; the stored value is what
        // RestClient.auth keeps across token refreshes.
        val request = rest.request("events", auth = auth).header("Last-Event-ID", auth.lastEventId).build()
        val source = EventSources.createFactory(client).newEventSource(request, object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) {
                // The listener runs on OkHttp's thread, so trySendBlocking blocks it until the
                // collector has room instead of dropping events.
                trySendBlocking(ServerSentEvent.Connection.Open)
            }

            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                trySendBlocking(
                    if (type == "ping") ServerSentEvent.Connection.Ping else try {
                        // A null id becomes an empty string; the !! turns JSON null data into an
                        // exception caught below.
                        ServerSentEvent.ConversationEntryEvent(id.orEmpty(), adapter.fromJson(data)!!)
                    } catch (e: Exception) {
                        // An unreadable event is reported but does not close the stream.
                        ServerSentEvent.Error("Unreadable event $id", e)
                    }
                )
            }

            override fun onClosed(eventSource: EventSource) {
                trySendBlocking(ServerSentEvent.Connection.Closed)
                // Closing the channel completes the collect in events, which then waits and
                // reconnects.
                channel.close()
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                // A 401 gets the fixed UNAUTHORIZED message that events checks for; other failures
                // carry the exception's message, or the status code when there is none.
                val message = if (response?.code == HttpURLConnection.HTTP_UNAUTHORIZED) UNAUTHORIZED else t?.message ?: "Stream failed: ${response?.code}"
                trySendBlocking(ServerSentEvent.Error(message, t))
                trySendBlocking(ServerSentEvent.Connection.Closed)
                channel.close()
            }
        })
        // Cancels the HTTP stream when the collector stops or the channel is closed.
        awaitClose { source.cancel() }
    }

    private companion object {
        const val UNAUTHORIZED = "Unauthorized"
    }
}
