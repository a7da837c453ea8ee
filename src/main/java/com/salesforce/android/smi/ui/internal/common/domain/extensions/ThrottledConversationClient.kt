/*
 * Wraps a ConversationClient so that each outgoing operation (reply, message, form, attachments,
 * transcript, retry) runs through its own Throttle instance built with the same 100 argument. Each
 * public suspend method packs its arguments into the single input its throttle accepts and returns
 * that throttle's async result. Attachments are uploaded concurrently, with each file written and
 * sent on the IO dispatcher.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.content.Context
import android.net.Uri

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.common.internal.util.Throttle
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class ThrottledConversationClient private constructor(
    internal val conversationClient: ConversationClient
) {

    /**
     * The constructor is private, so instances come only from this holder, which is given the
     * constructor reference and a ConversationClient.
     */
    companion object : SingletonHolder<ConversationClient, ThrottledConversationClient>(::ThrottledConversationClient)

    /**
     * One throttle per operation, so calls to different operations do not share throttling state.
     */
    private val sendReply = Throttle.Factory.first<OptionItem, Result<ConversationEntry?>>(100) { optionItem ->
        conversationClient.sendReply(optionItem = optionItem)
    }
    private val sendMessage = Throttle.Factory.first<String, Result<ConversationEntry?>>(100) { message ->
        conversationClient.sendMessage(message = message)
    }
    private val sendForm = Throttle.Factory.first<Message.FormMessage, Result<ConversationEntry?>>(100) { formMessage ->
        conversationClient.sendForm(formMessage = formMessage)
    }
    private val retrieveTranscript = Throttle.Factory.first(100) { _: Unit ->
        conversationClient.retrieveTranscript()
    }
    private val sendAttachments = Throttle.Factory.first<Triple<Context, List<Uri>, String?>, Result<List<Result<ConversationEntry?>>>>(100) { (context, uris, message) ->
        val results = withContext(Dispatchers.Main) {
            uris.map {
                async {
                    sendAttachment(context, it, message)
                }
            }.awaitAll()
        }

        // The outer result is Success even when individual uploads return Error, so callers must
        // inspect each inner result; an empty URI list gives Success with an empty list.
        Result.Success(results)
    }
    private val retryEntry = Throttle.Factory.first<Pair<ConversationEntry, RemoteConfiguration?>, Result<ConversationEntry>>(100) { params ->
        val (entry, remoteConfiguration) = params
        // Falls back to a plain retry when no configuration is given or no result came back.
        (remoteConfiguration?.let {
            conversationClient.retryEntry(
                conversationEntry = entry,
                remoteConfiguration = remoteConfiguration
            )
        }) ?: conversationClient.retryEntry(conversationEntry = entry)
    }

    suspend fun sendReply(optionItem: OptionItem) = sendReply.async(optionItem)

    suspend fun sendMessage(message: String) = sendMessage.async(message)

    suspend fun sendForm(formMessage: Message.FormMessage) = sendForm.async(formMessage)

    /**
     * The three arguments are bundled into a Triple because the throttle takes a single input
     * value.
     */
    suspend fun sendAttachments(
        context: Context,
        attachmentList: List<Uri>,
        message: String?
    ) = sendAttachments.async(Triple(context, attachmentList, message))

    suspend fun retrieveTranscript() = retrieveTranscript.async(Unit)

    /**
     * The configuration defaults to null, which takes the plain retry path.
     */
    suspend fun retryEntry(
        conversationEntry: ConversationEntry,
        remoteConfiguration: RemoteConfiguration? = null
    ) = retryEntry.async(conversationEntry to remoteConfiguration)

    private suspend fun sendAttachment(
        context: Context,
        uri: Uri?,
        message: String? = null
    ): Result<ConversationEntry?> = withContext(Dispatchers.IO) {
        // A null URI, or a null from writeToFile, skips sendFile and yields an Error with "File
        // not found" instead of throwing.
        val file = uri?.let { context.writeToFile(it) }
        file?.let { conversationClient.sendFile(file, message) } ?: Result.Error(Exception("File not found"))
    }
}
