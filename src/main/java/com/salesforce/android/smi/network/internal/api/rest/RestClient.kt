/*
 * Wraps each endpoint of the messaging service in a suspend call that builds a path, an optional
 * query and an optional JSON or file body, then hands them to fetch. fetch runs the blocking
 * OkHttp call on the IO dispatcher and asks auth for a token on each try. auth holds a mutex while
 * it reads the token from the AuthorizationStore or fetches a new one, and it saves the result
 * back to the store. fetch returns raw bytes as a Result, and decode turns the bytes into a typed
 * Result with Moshi. The OkHttpClient is shared with the event-stream client, which also calls
 * auth and request.
 */
package com.salesforce.android.smi.network.internal.api.rest

import com.salesforce.android.smi.common.api.NetworkFailureException
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.database.AuthorizationStore
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.data.domain.auth.Auth
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.model.Install
import com.salesforce.android.smi.network.internal.api.MoshiProvider
import com.salesforce.android.smi.network.internal.dto.response.businesshours.BusinessHoursInfo
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.salesforce.android.smi.remote.internal.util.fibonacci
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * REST calls to the messaging service at the configuration's serviceAPI, with the SDK's Moshi.
 * Each call carries the stored access token ("Authorization: Bearer", fetched once and again after
 * a 401); a server that can't be reached is tried [ATTEMPTS] times, Fibonacci-spaced, then gives
 * a [Result.Error].
 */
internal class RestClient(
    private val configuration: Configuration,
    private val install: Install,
    private val authorizationStore: AuthorizationStore,
    private val moshi: Moshi = MoshiProvider.moshi,
) {
    /**
     * With ATTEMPTS at 3, fetch waits at most twice: fibonacci(1) × 250 ms after the first failed
     * try and fibonacci(2) × 250 ms after the second, with no wait after the last.
     */
    companion object {
        private const val ATTEMPTS = 3
        private const val RETRY_UNIT_MS = 250L
        private val JSON = "application/json".toMediaType()
        /**
         * Moshi needs the element type spelled out, because List::class.java alone loses
         * ConversationEntry to erasure; listEntries decodes pages with this type.
         */
        private val ENTRIES: Type = Types.newParameterizedType(List::class.java, ConversationEntry::class.java)
    }

    /**
     * The token response must carry both keys with non-null values, or fromJson in auth fails.
     */
    private class AccessToken(val accessToken: String, val lastEventId: String)

    /**
     * toHttpUrl throws if serviceAPI is not an http or https URL, so a bad configuration fails
     * when the client is constructed, not on the first call.
     */
    private val baseUrl = configuration.serviceAPI.toString().toHttpUrl()
    /**
     * Serializes auth so that concurrent fetches reuse one token instead of each requesting its
     * own; Mutex is not reentrant, so nothing inside auth may call auth again.
     */
    private val authMutex = Mutex()
    /**
     * The event-stream client builds its client from this one with newBuilder, so both share
     * connections while each keeps its own read timeout.
     */
    internal val okHttpClient: OkHttpClient = OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).build()

    /**
     * The stored token, or a new one from the server; a new token keeps the stored lastEventId.
     */
    suspend fun auth(refresh: Boolean = false): Auth = authMutex.withLock {
        /**
         * A null result means no token has been saved yet, which forces a fetch below even when
         * refresh is false.
         */
        val stored = authorizationStore.read(false)
        /**
         * A stored token is returned as it is unless refresh is true; for example, auth(true)
         * after a 401 always goes to the server, while auth() with a stored token makes no
         * request.
         */
        stored?.takeUnless { refresh } ?: withContext(Dispatchers.IO) {
            val body = mapOf("orgId" to configuration.organizationId, "developerName" to configuration.developerName, "deviceId" to install.deviceId)
            // Passes no auth, so the token request carries no Authorization header, and because it
            // has a body it is sent as a POST.
            okHttpClient.newCall(request("auth/token", body = json(body)).build()).execute().use { response ->
                if (!response.isSuccessful) throw NetworkFailureException("${response.code} ${response.body?.string()}")
                // The !! turns a JSON null into an exception instead of a token with missing
                // fields.
                val token = moshi.adapter(AccessToken::class.java).fromJson(response.body!!.string())!!
                // Keeps the stored lastEventId over the server's, so a refreshed token does not
                // move the event stream's resume point; the server's value is used only when
                // nothing was stored.
                Auth.parseJwt(token.accessToken, null, stored?.lastEventId ?: token.lastEventId, configuration.isUserVerificationRequired)
            }
        }.also { authorizationStore.save(it) }
    }

    /**
     * Query entries whose value is null are dropped and the rest are sent as toString(); path may
     * hold several segments split on "/". A body makes the request a POST, and with no body it
     * stays a GET.
     */
    fun request(path: String, query: Map<String, Any?> = emptyMap(), body: RequestBody? = null, auth: Auth? = null): Request.Builder =
        Request.Builder()
            .url(baseUrl.newBuilder().addPathSegments(path).apply { query.forEach { (k, v) -> v?.let { addQueryParameter(k, it.toString()) } } }.build())
            .apply { auth?.let { header("Authorization", "Bearer ${it.rawJwt}") } }
            .apply { body?.let { post(it) } }

    /**
     * GET with the bearer token; the JSON is decoded into RemoteConfiguration, and a decode
     * failure becomes Result.Error.
     */
    suspend fun remoteConfiguration(): Result<RemoteConfiguration> = fetch("configuration").decode(RemoteConfiguration::class.java)

    /**
     * GET, decoded the same way into BusinessHoursInfo.
     */
    suspend fun businessHours(): Result<BusinessHoursInfo> = fetch("businesshours").decode(BusinessHoursInfo::class.java)

    /**
     * POST of the install's fields and the push token; the response bytes are returned undecoded.
     */
    suspend fun registerDevice(token: String): Result<ByteArray> = fetch(
        "devices",
        body = json(
            mapOf(
                "deviceId" to install.deviceId, "deviceToken" to token, "appName" to install.appName,
                "capabilitiesVersion" to install.capabilitiesVersion, "clientVersion" to install.clientVersion,
            )
        ),
    )

    /**
     * routingAttributes is sent as a nested JSON object under its own key.
     */
    suspend fun createConversation(conversationId: UUID, routingAttributes: Map<String, String>): Result<ByteArray> =
        fetch("conversations", body = json(mapOf("conversationId" to conversationId.toString(), "routingAttributes" to routingAttributes)))

    /**
     * The entry is serialized with the ConversationEntry adapter, not the Map-based json helper,
     * and the server's copy of the entry is decoded back from the response.
     */
    suspend fun sendEntry(entry: ConversationEntry): Result<ConversationEntry> =
        fetch("conversations/${entry.conversationId}/entries", body = moshi.adapter(ConversationEntry::class.java).toJson(entry).toRequestBody(JSON))
            .decode(ConversationEntry::class.java)

    /**
     * The file's raw bytes are the body, typed with mimeType, not a multipart form; the entry id,
     * name and text go in the query, and a null text is left out.
     */
    suspend fun sendFile(conversationId: UUID, entryId: String, file: File, mimeType: String, text: String?): Result<ConversationEntry> = fetch(
        "conversations/$conversationId/files",
        mapOf("id" to entryId, "name" to file.name, "text" to text),
        file.asRequestBody(mimeType.toMediaType()),
    ).decode(ConversationEntry::class.java)

    /**
     * A page of entries before ([QueryDirection.Descending]) or after the timestamp; an empty page is [Result.Empty].
     */
    suspend fun listEntries(conversationId: UUID, limit: Int, timestamp: Long?, direction: QueryDirection): Result<List<ConversationEntry>> =
        when (val page = fetch("conversations/$conversationId/entries", mapOf("limit" to limit, "timestamp" to timestamp, "direction" to direction)).decode<List<ConversationEntry>>(ENTRIES)) {
            is Result.Success -> if (page.data.isEmpty()) Result.Empty else page
            else -> page
        }

    /**
     * GET; the transcript comes back as undecoded bytes.
     */
    suspend fun transcript(conversationId: UUID): Result<ByteArray> = fetch("conversations/$conversationId/transcript")

    /**
     * The empty map becomes the body "{}", which makes this a POST rather than a GET.
     */
    suspend fun endSession(conversationId: UUID): Result<ByteArray> = fetch("conversations/$conversationId/end", body = json(emptyMap<String, Any>()))

    /**
     * The bytes of an attachment at its url.
     */
    suspend fun download(url: String): Result<ByteArray> = withContext(Dispatchers.IO) {
        // Unlike fetch, this sends no token, makes a single try and handles only IOException
        // itself.
        try {
            okHttpClient.newCall(Request.Builder().url(url).build()).execute().use {
                // The error message carries only the status code, not the response body.
                if (it.isSuccessful) Result.Success(it.body!!.bytes()) else Result.Error(NetworkFailureException("${it.code}"))
            }
        } catch (e: IOException) {
            // Network failures become a Result here instead of propagating to the caller.
            Result.Error(e)
        }
    }

    /**
     * Maps are serialized with Moshi's generic Map adapter, so values must be types it can write,
     * such as strings, numbers and nested maps.
     */
    private fun json(body: Map<String, Any?>): RequestBody = moshi.adapter(Map::class.java).toJson(body).toRequestBody(JSON)

    private suspend fun fetch(path: String, query: Map<String, Any?> = emptyMap(), body: RequestBody? = null): Result<ByteArray> =
        withContext(Dispatchers.IO) {
            // Holds the last IOException so the final error can report why the tries ran out.
            var failure: Exception? = null
            for (attempt in 1..ATTEMPTS) {
                try {
                    // auth() is cheap once a token is stored, because it then returns the saved
                    // token without a request.
                    var response = okHttpClient.newCall(request(path, query, body, auth()).build()).execute()
                    // A 401 gets exactly one resend with a freshly fetched token; a second 401
                    // falls through and becomes a Result.Error with code 401.
                    if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        // The first response is closed before the resend so its connection is
                        // released.
                        response.close()
                        response = okHttpClient.newCall(request(path, query, body, auth(refresh = true)).build()).execute()
                    }
                    return@withContext response.use {
                        // The body is read in full before the status check, so an error message
                        // can include the server's text, for example "500 <body>".
                        val bytes = it.body?.bytes() ?: ByteArray(0)
                        if (it.isSuccessful) Result.Success(bytes) else Result.Error(NetworkFailureException("${it.code} ${String(bytes)}"))
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: IOException) {
                    failure = e
                    if (attempt < ATTEMPTS) delay(fibonacci(attempt) * RETRY_UNIT_MS)
                } catch (e: Exception) {
                    return@withContext Result.Error(e)
                }
            }
            // Reached only when all ATTEMPTS tries threw IOException.
            Result.Error(NetworkFailureException(failure?.message, failure))
        }

    /**
     * fetch yields only Success or Error, but any other Result, such as Result.Empty, also maps to
     * an error here.
     */
    private fun <T> Result<ByteArray>.decode(type: Type): Result<T> = when (this) {
        is Result.Success -> try {
            // A JSON null hits the !!, and the catch turns it, like malformed JSON, into
            // Result.Error.
            Result.Success(moshi.adapter<T>(type).fromJson(String(data))!!)
        } catch (e: Exception) {
            Result.Error(e)
        }
        is Result.Error -> Result.Error(exception)
        else -> Result.Error(NetworkFailureException("no response"))
    }
}
