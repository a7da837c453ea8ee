/*
 * Implements one conversation's client on top of InternalCoreClient. Each send builds a
 * CoreConversationEntry with the local end user as sender, saves it in the entry store, posts it
 * through core.rest, and then stores the server's copy or marks the saved entry Error. Reads come
 * from the core's stores: a conversation flow, a paged entry flow backed by a remote mediator, and
 * the core's event flow filtered to this conversation. Pre-chat values submitted without creating
 * the conversation are held until a text message succeeds. Attachments are kept as files in the
 * SDK folder.
 */
package com.salesforce.android.smi.core.internal

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.map
import com.salesforce.android.smi.common.api.NetworkFailureException
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.internal.util.FileUtil
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.database.mapper.mapToConversationEntry
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.database.storage.ConversationEntryRemoteMediator
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The [ConversationClient] of one conversation: sends through the core client's REST calls and
 * keeps what it sends in the device's stores, Sending until the server has it.
 */
internal class InternalConversationClient(
    override val conversationId: UUID,
    private val core: InternalCoreClient,
) : ConversationClient {

    private companion object {
        /**
         * The Pager loads in steps of 20 entries; by Paging's default, the first load asks for
         * three pages (60).
         */
        const val PAGE_SIZE = 20
    }

    /**
     * Getters, so every access goes through core.conversationStorage.
     */
    private val conversationStore get() = core.conversationStorage.conversationStore
    private val entryStore get() = core.conversationStorage.conversationEntryStore

    /**
     * Pre-chat values submitted without creating the conversation; the first message carries them.
     */
    private var routingAttributes: Map<String, String>? = null

    /**
     * Rebuilt on each access from the install's device id, so every entry this client makes is
     * local and from the end user.
     */
    private val sender
        get() = CoreParticipant(subject = core.install.deviceId, isLocal = true, roleType = ParticipantRoleType.EndUser, displayName = "User")

    /**
     * This mapping yields only Success, holding the stored conversation whose identifier matches,
     * or Empty while none is stored; it never yields Loading or Error.
     */
    override val conversation: Flow<Result<Conversation>> = conversationStore.readListAsFlow(1, conversationId)
        .map { list -> list.firstOrNull { it.identifier == conversationId }?.let { Result.Success(it) } ?: Result.Empty }

    /**
     * Any event that is not a ConversationEvent passes through. ConversationEvents pass only for
     * this conversation id.
     */
    override val events: Flow<CoreEvent> = core.eventFlow.events
        .filter { it !is CoreEvent.ConversationEvent || it.conversationId == conversationId }

    /**
     * The paging source reads no watermarks, so it is made anew when they move; the entries' read
     * statuses follow from them. The pages are cached, so that a collector may read a page
     * generation again (the chat feed combines it with the conversation).
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun conversationEntriesPaged(): Flow<Result<PagingData<ConversationEntry>>> = channelFlow {
        // Holds the (outbound, inbound) watermark pair. It is null to null until the store flows
        // emit, and the page mapping reads the current value when it maps, not the value from when
        // the page was made.
        val watermarks = MutableStateFlow<Pair<Long?, Long?>>(null to null)
        // The latest source made by the Pager factory below, kept so that a watermark change can
        // invalidate it.
        var source: PagingSource<Int, DatabaseConversationEntryWithRelated>? = null
        // Runs beside the Pager collection in the channelFlow's scope, so it stops when the
        // collector goes away.
        launch {
            // combine emits once both watermark flows have emitted, then again on each change.
            // Example: markAsRead moves the inbound watermark, the pair updates, the source is
            // invalidated, and Paging reloads and remaps the entries with the new pair.
            combine(conversationStore.readOutboundWatermarkAsFlow(conversationId), conversationStore.readInboundWatermarkAsFlow(conversationId)) { outbound, inbound -> outbound to inbound }
                .collect {
                    // Set before the invalidation, so the reloaded pages map with the new pair.
                    watermarks.value = it
                    // Makes Paging call the factory for a fresh source. Before the first source
                    // exists, the safe call does nothing.
                    source?.invalidate()
                }
        }
        // The Room source serves pages from the database. The mediator fetches older pages through
        // core.rest.listEntries and stores each entry through saveServerCopy, so Delivered
        // statuses survive that write.
        Pager(
            PagingConfig(pageSize = PAGE_SIZE),
            remoteMediator = ConversationEntryRemoteMediator(conversationId, core.rest::listEntries) { entries ->
                entries.forEach { core.saveServerCopy(it) }
            },
        ) {
            // Paging needs a new source on each factory call; the new source is remembered in
            // source for invalidation.
            CoreDatabase.getInstance(core.context).conversationEntryDao().readPagedList(conversationId).also { source = it }
        }.flow.cachedIn(this).collect { pagingData ->
            send(Result.Success(pagingData.map { withFiles(mapToConversationEntry(it, watermarks.value.first, watermarks.value.second)) }))
        }
    }

    /**
     * routingAttributes goes with the message and is cleared only on Success, so an Error leaves
     * it for the next text message. Replies, forms and files never carry it.
     */
    override suspend fun sendMessage(message: String): Result<ConversationEntry?> =
        send(Message.StaticContentMessage(newId(), content = StaticContentFormat.TextFormat(message), routingAttributes = routingAttributes))
            .also { if (it is Result.Success) routingAttributes = null }

    override suspend fun sendReply(optionItem: OptionItem): Result<ConversationEntry?> {
        // Every option kind becomes a SelectionsOptionItem. A titled option takes its option
        // value's title, falling back to the title item's title. A client-menu option keeps its
        // own title, and a selection passes through unchanged.
        val selection = when (optionItem) {
            is OptionItem.TypedOptionItem.TitleOptionItem -> optionItem.asSelection()
            is OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem -> OptionItem.SelectionsOptionItem(optionItem.optionId, optionItem.parentEntryId, optionItem.title)
            is OptionItem.SelectionsOptionItem -> optionItem
        }
        // The response names the entry the option came from through parentEntryId and holds
        // exactly one selection.
        return send(Message.ChoicesResponseMessage(newId(), optionItem.parentEntryId, ChoicesResponseFormat.ChoicesResponseSelectionsFormat(listOf(selection))))
    }

    override suspend fun sendForm(formMessage: Message.FormMessage): Result<ConversationEntry?> {
        // Content that is not an InputsFormat makes this cast throw ClassCastException, so callers
        // must pass an inputs form.
        val form = formMessage.content as FormFormat.InputsFormat
        // Only single-input sections are read; other section kinds are dropped. A text, date or
        // option-picker input without a value is left out, while a select input is always sent,
        // even with an empty selection. Example: a form with a filled text field and an empty date
        // picker sends one value.
        val values = form.sections.filterIsInstance<InputSection.SingleInputSection>().mapNotNull { section ->
            when (val input = section.input) {
                is Input.TextInput -> input.value?.let { InputValue.SingleInputValue(input.id, input.label, Value.TextValue(it)) }
                is Input.DatePickerInput -> input.value?.let { InputValue.SingleInputValue(input.id, input.label, Value.DateValue(it)) }
                is Input.SelectInput -> InputValue.SelectedOptionsInputValue(input.id, input.label, input.value.map { it.asSelection() })
                is Input.OptionPickerInput -> input.value?.let { InputValue.SelectedOptionsInputValue(input.id, input.label, listOf(it.asSelection())) }
            }
        }
        // The response points at the form through formMessage.id and repeats the form's title.
        return send(Message.FormResponseMessage(newId(), formMessage.id, FormResponseFormat.InputsFormResponseFormat(form.formTitle, values)))
    }

    override suspend fun sendFile(file: File, message: String?): Result<ConversationEntry?> {
        // One id serves as both the message id and the payload id. The asset gets its own new id,
        // followed by this id.
        val id = newId()
        // An extension that MimeTypeMap does not know, including none at all, falls back to the
        // generic binary type, which then yields UnknownAsset.
        val mimeType = FileUtil.getMimeType(file) ?: "application/octet-stream"
        // Chooses the asset kind: application/pdf, then any image/ type, then anything else.
        val asset = when {
            FileUtil.isPdf(mimeType) -> FileAsset.PdfAsset(newId(), id, null, file.name, mimeType)
            FileUtil.isImage(mimeType) -> FileAsset.ImageAsset(newId(), id, null, file.name, mimeType)
            else -> FileAsset.UnknownAsset(newId(), id, null, file.name, mimeType)
        }.apply { this.file = file }
        // The asset holds the local file, so the stored Sending entry refers to it. The optional
        // message becomes the attachment text.
        val entry = entry(EntryPayload.MessagePayload(id, Message.StaticContentMessage(id, content = StaticContentFormat.AttachmentsFormat(message, listOf(asset)))))
        // Saved before the upload, so a failed upload leaves an entry in the store for sent() to
        // mark Error.
        entryStore.save(entry)
        // The upload goes through rest.sendFile rather than sendEntry, and sent() handles the
        // result as it does for every other send.
        return sent(entry, core.rest.sendFile(conversationId, id, file, mimeType, message))
    }

    /**
     * A typing entry is posted directly and never saved locally. Any result other than Error
     * becomes Success(Unit).
     */
    override suspend fun sendTypingEvent(): Result<Unit> =
        core.rest.sendEntry(entry(EntryPayload.TypingStartedIndicatorPayload(newId(), System.currentTimeMillis()))).asUnit()

    override suspend fun markAsRead(entry: ConversationEntry): Result<Unit> {
        // The inbound watermark moves in the local store first, even when the acknowledgement then
        // fails to send.
        conversationStore.updateInboundWatermark(conversationId, entry.entryId)
        return acknowledge(entry, ConversationEntryType.ReadAcknowledgement)
    }

    /**
     * The core client also calls this for delivery receipts. Any type other than
     * ReadAcknowledgement yields a delivery acknowledgement.
     */
    internal suspend fun acknowledge(entry: ConversationEntry, type: ConversationEntryType): Result<Unit> {
        val now = System.currentTimeMillis()
        val payload = when (type) {
            // An acknowledgement names the acknowledged entry by its identifier and carries the
            // current time.
            ConversationEntryType.ReadAcknowledgement -> EntryPayload.AcknowledgeReadPayload(newId(), entry.identifier, now)
            else -> EntryPayload.AcknowledgeDeliveryPayload(newId(), entry.identifier, now)
        }
        // Not saved locally; only the send result, reduced to Unit, comes back.
        return core.rest.sendEntry(entry(payload)).asUnit()
    }

    override suspend fun retryEntry(conversationEntry: ConversationEntry, remoteConfiguration: RemoteConfiguration?): Result<ConversationEntry> {
        // With a configuration, the pre-chat values are submitted and the conversation is created
        // first. If that fails, its exception is returned and the entry is not sent again.
        remoteConfiguration?.let { (submitRemoteConfiguration(it, createConversation = true) as? Result.Error)?.let { e -> return Result.Error(e.exception) } }
        // The rebuilt entry keeps the old sender, display name and payload, so its payload ids are
        // unchanged; post() saves it and sends it.
        return post(CoreConversationEntry(conversationEntry.senderDisplayName, conversationId, conversationEntry.sender, conversationEntry.payload))
    }

    /**
     * Only Success bytes are written. An Error keeps its exception, and Loading or Empty become a
     * NetworkFailureException.
     */
    override suspend fun retrieveTranscript(): Result<File> = when (val pdf = core.rest.transcript(conversationId)) {
        is Result.Success -> withContext(Dispatchers.IO) {
            // The name depends only on the conversation id, so a later transcript overwrites the
            // earlier file. The write runs on the IO dispatcher.
            Result.Success(File(FileUtil.createDirectory(core.context), "transcript-$conversationId.pdf").apply { writeBytes(pdf.data) })
        }
        is Result.Error -> Result.Error(pdf.exception)
        else -> Result.Error(NetworkFailureException("No transcript"))
    }

    /**
     * Stores the pre-chat fields (hidden ones filled by the registered provider) and the terms;
     * their values create the conversation, or go with the first message.
     */
    override suspend fun submitRemoteConfiguration(remoteConfiguration: RemoteConfiguration, createConversation: Boolean): Result<Conversation> {
        // Only the first form is used; without one, both field lists are empty.
        val form = remoteConfiguration.forms.firstOrNull()
        // Hidden fields pass through the registered provider when there is one, and are used as
        // they are otherwise.
        val hidden = form?.hiddenFormFields.orEmpty().let { core.preChatValuesProvider?.setValues(it) ?: it }
        // Visible fields come first, then hidden ones, and all of them are stored.
        val fields = form?.formFields.orEmpty() + hidden
        // Fields with empty input are left out, and with a repeated name the last field wins.
        // Example: fields a="x" and b="" give {a=x}.
        val values = fields.filter { it.userInput.isNotEmpty() }.associate { it.name to it.userInput }
        // The values either create the conversation now or wait in routingAttributes for the next
        // text message.
        if (createConversation) {
            (core.rest.createConversation(conversationId, values) as? Result.Error)?.let { return Result.Error(it.exception) }
        } else {
            routingAttributes = values
        }
        // Reached after a successful create or after holding the values; a failed create returned
        // before the store was written.
        return Result.Success(conversationStore.save(conversationId, preChatFields = fields, termsAndConditions = remoteConfiguration.termsAndConditions))
    }

    /**
     * Unlike the other calls, a failure here is thrown rather than returned.
     */
    override suspend fun endSession() {
        (core.rest.endSession(conversationId) as? Result.Error)?.let { throw it.exception }
    }

    /**
     * Gives the entry's attachments their local copies (FileAsset.file), fetched from their urls the first time.
     */
    private suspend fun withFiles(entry: ConversationEntry): ConversationEntry = withContext(Dispatchers.IO) {
        // Only static messages with attachments have files; every other entry passes through
        // unchanged.
        val content = ((entry.payload as? EntryPayload.MessagePayload)?.content as? StaticContentFormat.AttachmentsFormat)
        content?.attachments?.forEach { asset ->
            val file = File(FileUtil.createDirectory(core.context), "${asset.id}-${asset.name}")
            // A file already on disk is not downloaded again. With no url or a failed download,
            // nothing is written.
            if (!file.exists()) asset.url?.let { url -> (core.rest.download(url) as? Result.Success)?.let { file.writeBytes(it.data) } }
            // Set only when the file exists, so a failed download leaves asset.file as it was.
            if (file.exists()) asset.file = file
        }
        // The same entry object comes back, with its assets changed in place.
        entry
    }

    /**
     * The message id doubles as the payload id.
     */
    private suspend fun send(message: Message): Result<ConversationEntry?> = post(entry(EntryPayload.MessagePayload(message.id, message)))

    private suspend fun post(entry: ConversationEntry): Result<ConversationEntry> {
        // Saved first, so the entry is in the store while the request runs.
        entryStore.save(entry)
        return sent(entry, core.rest.sendEntry(entry))
    }

    /**
     * The server's copy replaces the Sending entry; a failure marks it Error.
     */
    private suspend fun sent(entry: ConversationEntry, result: Result<ConversationEntry>): Result<ConversationEntry> = result.also {
        // The result is returned unchanged; Loading or Empty change nothing in the store.
        when (it) {
            is Result.Success -> core.saveServerCopy(it.data)
            is Result.Error -> {
                // Status and error are written in two steps, and the exception message may be
                // null.
                entryStore.updateStatus(entry.entryId, ConversationEntryStatus.Error)
                entryStore.updateError(entry.entryId, it.exception.message, null)
            }
            else -> {}
        }
    }

    private fun entry(payload: EntryPayload) = CoreConversationEntry(sender.displayName, conversationId, sender, payload)

    /**
     * Random UUID strings serve as the ids of entries, payloads and assets.
     */
    private fun newId() = UUID.randomUUID().toString()

    /**
     * The selection's title prefers the option value's title over the title item's.
     */
    private fun OptionItem.TypedOptionItem.TitleOptionItem.asSelection() = OptionItem.SelectionsOptionItem(optionId, parentEntryId, optionValue?.title ?: titleItem.title)

    /**
     * Success, Loading and Empty all become Success(Unit); only an Error keeps its exception.
     */
    private fun Result<*>.asUnit(): Result<Unit> = if (this is Result.Error) Result.Error(exception) else Result.Success(Unit)
}
