/*
 * Persists conversation entries and everything hanging off their payloads into the Room-backed
 * CoreDatabase. save opens a transaction, stores the sender and any participants the payload
 * names, and writes the base entry row and the sender cross reference. It then hands the payload
 * to the overloaded saveRelated methods, which branch on payload type and then on message format,
 * so each kind of content lands in its own DAO tables. Child rows are linked either by the entry
 * ID or by row IDs that earlier inserts return, so within each branch the parent is written before
 * its children. Status and error updates, and the remote page fetch, are thin pass-throughs beside
 * that write path.
 */
package com.salesforce.android.smi.database.storage

import android.content.Context
import androidx.room.withTransaction
import com.salesforce.android.smi.database.ConversationEntryStore
import com.salesforce.android.smi.database.ConversationStore
import com.salesforce.android.smi.database.mapper.mapToConversationEntry
import com.salesforce.android.smi.database.mapper.mapToDatabaseConversationEntry
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapToDatabaseAttachmentList
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapToDatabaseRichLink
import com.salesforce.android.smi.database.mapper.entryPayload.component.asEntity
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapChoicesToDatabaseOptionItemsList
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapToDatabaseWebView
import com.salesforce.android.smi.database.mapper.entryPayload.event.mapToDatabaseEntries
import com.salesforce.android.smi.database.mapper.entryPayload.message.mapToDatabaseMessage
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationEntryParticipantCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseEntriesParticipantCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemSelectionCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseItemWithInteractionsCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseOptionItemCrossRef
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarousel
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractions
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseDatePickerInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseSelectInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseTextInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse
import com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.MessagePayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.ParticipantChangedPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.RoutingResultPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.RoutingWorkResultPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.StreamingTokenPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.UnknownEntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.OptionPickerInput
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.SelectInput
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue.SelectedOptionsInputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult.FormErrorResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult.FormRecordsResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem.TitleItemWithInteractions
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenMessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat.ChoicesResponseSelectionsFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat.InputsFormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat.ResultFormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.webview.MutableTemplatedWebView
import com.salesforce.android.smi.network.data.domain.webview.TemplatedWebView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Stores [ConversationEntry]s and their related records in the [CoreDatabase].
 */
public class InternalConversationEntryStore private constructor (
    private val context: Context,
    internal val conversationStore: ConversationStore,
    onSaveTemplatedWebView: suspend (TemplatedWebView) -> TemplatedWebView
) : ConversationEntryStore {

    /**
     * Hook applied to every templated web view just before its row is written; the default that
     * create supplies returns the view unchanged, and only this class can replace it.
     */
    override var onSaveTemplatedWebView: suspend (TemplatedWebView) -> TemplatedWebView = onSaveTemplatedWebView
        private set

    /**
     * Shared by every save path to log entry types, DAO results and caught failures.
     */
    val logger: Logger = Logger.getLogger("CERepositoryDao")

    /**
     * Resolved through CoreDatabase.getInstance on each access instead of being cached in a field,
     * so every DAO call below goes through that lookup.
     */
    val coreDatabase: CoreDatabase
        get() = CoreDatabase.getInstance(context)

    companion object {
        // Only way to build the store, since the constructor is private; callers that omit the
        // hook get an identity function.
        fun create(
            context: Context,
            conversationStore: ConversationStore,
            onSaveTemplatedWebView: suspend (TemplatedWebView) -> TemplatedWebView = { it },
        ): InternalConversationEntryStore {
            return InternalConversationEntryStore(context, conversationStore, onSaveTemplatedWebView)
        }
    }

    /**
     * Saves the given [entry], including persisting any foreign key relationships. The relationship between the
     * entry and its sender is tracked through a cross reference object.
     *
     * @return the ID of the DatabaseConversationEntry that was saved, or the ID of [entry] if saving failed.
     */
    override suspend fun save(
        entry: ConversationEntry,
        isDirty: Boolean,
        transactionBlock: suspend () -> Unit
    ): String {
        // Any Exception raised inside the transaction is caught here, including one from a failed
        // cast or from transactionBlock, so callers never see it; they get the original entry ID
        // back instead.
        try {
            // Every write below, and the caller's transactionBlock, share this transaction; if any
            // step throws, Room rolls back all of them rather than leaving a half-saved entry.
            return coreDatabase.withTransaction {

                // Participants are written before the entry, so the subject that the cross
                // reference below names is already stored when that row is inserted.
                conversationStore.save(entry.conversationId, assembleParticipantsList(entry))

                // Only CoreConversationEntry instances move the conversation's last-activity
                // timestamp; other ConversationEntry types leave it as it was.
                if (entry is CoreConversationEntry) {
                    conversationStore.updateLastActivityTimestamp(entry.conversationId, entry)
                }

                // isDirty is passed through to the row mapper unchanged; this method never reads
                // it.
                val dbEntry = mapToDatabaseConversationEntry(entry, isDirty)
                logger.log(Level.INFO, "Saving base entry: ${dbEntry.entryType}")
                // Entries carrying a message streaming token are written with insert, while every
                // other entry, including validation tokens and non-streaming payloads, goes
                // through save; the safe call yields null for non-streaming payloads, which falls
                // to else.
                val result = when ((entry.payload as? StreamingTokenPayload)?.streamingToken?.tokenType) {
                    StreamingTokenType.MessageStreamingToken -> {
                        coreDatabase.conversationEntryDao().insert(dbEntry)
                    }
                    else -> {
                        coreDatabase.conversationEntryDao().save(dbEntry)
                    }
                }
                logger.log(Level.INFO, "Base entry save result: $result")
                // Links the saved entry row to its sender's subject, using the entry ID from the
                // mapped row.
                coreDatabase.conversationEntryParticipantCrossRefDao().save(
                    DatabaseConversationEntryParticipantCrossRef(dbEntry.entryId, entry.sender.subject)
                )
                // Payload-specific rows are keyed by the same dbEntry.entryId, so they always
                // point at the row written just above.
                saveRelated(dbEntry.entryId, entry.payload)
                // Runs last so the caller's own writes commit or roll back together with the
                // entry.
                transactionBlock()
                dbEntry.entryId
            }

        } catch (throwable: Exception) {
            // On failure the ID returned is the domain entry's, not a database row's, so a caller
            // cannot tell success from failure by the returned value alone.
            logger.log(Level.WARNING, "Failed to save entry", throwable)
            return entry.entryId
        }
    }

    /**
     * Builds the participant list that save stores before the entry itself, with the sender always
     * first.
     */
    private fun assembleParticipantsList(
        entry: ConversationEntry
    ): List<CoreParticipant> {
        // The sender must be a CoreParticipant; any other type throws ClassCastException, which
        // save's catch turns into a failed save.
        val senderParticipant = entry.sender as CoreParticipant
        val participants = listOf(senderParticipant.copy(displayName = entry.senderDisplayName))
        // Only ParticipantChangedPayload adds participants, each copied with the display name from
        // its change entry. For example, a payload with two entries yields three participants: the
        // sender, then the two changed ones. Duplicates are kept.
        val participantChangeParticipants = (entry.payload as? ParticipantChangedPayload)
            ?.entries
            ?.map { (it.participant as CoreParticipant).copy(displayName = it.displayName) }
            ?: emptyList()

        // The sender's display name is taken from the entry, not from the participant object.
        return participants + participantChangeParticipants
    }

    /**
     * Returns a flow of the remote [ConversationEntry]s for a given conversation.
     *
     * @param conversationId the id of the conversation whose entries are read
     */
    override fun readRemotePagedList(
        pageSize: Int,
        conversationId: UUID,
        getConversationEntries: (
            sessionId: UUID,
            conversationId: UUID,
            fetchSize: Int,
            since: String?,
            until: String?
        ) -> Flow<List<ConversationEntry>>
    ): Flow<*> {
        // Nothing is read from or written to the database here; the flow is cold, so the callback
        // runs only when a collector starts.
        return flow {
            // Requests one fetch of pageSize with no since or until bound and re-emits every list
            // the callback's flow produces, in order.
            emitAll(getConversationEntries(conversationId, conversationId, pageSize, null, null))
        }
    }

    /**
     * Writes only the error message and code for the entry ID; null arguments are passed to the
     * DAO as they are.
     */
    override suspend fun updateError(
        id: String,
        errorMessage: String?,
        errorCode: Int?,
    ) = coreDatabase.conversationEntryDao().updateError(
        entryId = id,
        errorMessage = errorMessage,
        errorCode = errorCode
    )

    /**
     * Changes the status with no transaction and no caller hook.
     */
    override suspend fun updateStatus(
        id: String,
        status: ConversationEntryStatus
    ) = coreDatabase.conversationEntryDao().updateStatus(id, status)

    /**
     * Same status change, but done inside a transaction with the caller's block; if the block
     * throws, the status change is rolled back.
     */
    override suspend fun updateStatus(
        id: String,
        status: ConversationEntryStatus,
        transactionBlock: suspend () -> Unit,
    ) = coreDatabase.withTransaction {
        val result = coreDatabase.conversationEntryDao().updateStatus(id, status)
        // Runs after the update so the caller can act on the new status within the same
        // transaction; the DAO result is then returned.
        transactionBlock()
        result
    }

    /**
     * Lets other code in the module convert a stored entry with its related rows back to the
     * domain type, with the timestamps supplied by the caller.
     */
    internal fun mapDatabaseEntryToDomain(
        related: DatabaseConversationEntryWithRelated,
        createdAt: Long?,
        updatedAt: Long?
    ) = mapToConversationEntry(related, createdAt, updatedAt)

    /**
     * Dispatches on payload type. The result is a list: one element for most payloads, one per
     * change entry for participant changes, and empty for any payload not matched.
     */
    private suspend fun saveRelated(
        entryId: String,
        payload: EntryPayload,
    ): List<*> {
        // Branches are tested top to bottom and only the first match runs, so each payload is
        // saved through exactly one overload.
        return when (payload) {
            is RoutingResultPayload -> listOf(saveRelated(entryId, payload))
            is RoutingWorkResultPayload -> listOf(saveRelated(entryId, payload))
            is UnknownEntryPayload -> listOf(saveRelated(entryId, payload))
            is MessagePayload -> listOf(saveRelated(entryId, payload))
            is ParticipantChangedPayload -> saveRelated(entryId, payload)
            is StreamingTokenPayload -> listOf(saveRelated(payload))
            else -> emptyList<Any>()
        }
    }

    /**
     * Null recordId and failureReason are stored as empty strings, so a read-back entry never
     * shows null for these two fields.
     */
    private suspend fun saveRelated(entryId: String, payload: RoutingResultPayload) {
        coreDatabase.routingDao().save(
            DatabaseRoutingResult(
                id = payload.id,
                recordId = payload.recordId ?: "",
                failureType = payload.failureType,
                routingType = payload.routingType,
                failureReason = payload.failureReason ?: "",
                estimatedWaitTime = payload.estimatedWaitTime,
                parentEntryId = entryId
            )
        )
    }


    /**
     * Stores the work type keyed by the payload ID, with entryId as the parent.
     */
    private suspend fun saveRelated(entryId: String, payload: RoutingWorkResultPayload) {
        coreDatabase.routingWorkDao().save(
            DatabaseRoutingWorkResult(
                payload.id,
                payload.workType,
                entryId,
            )
        )
    }

    /**
     * Keeps only the payload ID and its parent entry.
     */
    private suspend fun saveRelated(entryId: String, payload: UnknownEntryPayload) {
        coreDatabase.unknownEntryDao().save(DatabaseUnknownEntry(payload.id, entryId))
    }

    /**
     * Writes the message row first, then passes its content format to the MessageFormat overload,
     * which stores the format-specific children.
     */
    private suspend fun saveRelated(entryId: String, payload: MessagePayload) {
        val result = coreDatabase.messageDao().save(mapToDatabaseMessage(entryId, payload))
        logger.log(Level.INFO, "Saved message ($entryId): $result")
        // Resolves to the MessageFormat overload because the content is a message format.
        saveRelated(entryId, payload.content)
    }

    /**
     * Takes no entry ID; the token rows are built from the streaming token itself.
     */
    private suspend fun saveRelated(payload: StreamingTokenPayload) {

        // Handles two token kinds; any other kind writes no token row.
        when (val streamingToken = payload.streamingToken) {
            is StreamingToken.MessageStreamingToken -> {
                // Only text-format message tokens are saved, with their text; any other token
                // format is skipped.
                when (val token = streamingToken.token) {
                    is StreamingTokenMessageFormat.StreamingTextFormat -> {
                        val streamingToken = DatabaseStreamingToken(
                            streamingToken,
                            token.text
                        )
                        val result = coreDatabase.streamingTokenDao().save(streamingToken)
                        logger.log(Level.INFO, "Saved streaming token [$result]: $streamingToken")
                    }
                }
            }
            is StreamingToken.StreamingTokenValidation -> {
                // Validation tokens are stored without text.
                val streamingToken = DatabaseStreamingToken(
                    streamingToken
                )
                val result = coreDatabase.streamingTokenDao().save(streamingToken)
                logger.log(Level.INFO, "Saved streaming token [$result]: $streamingToken")
            }
        }
    }

    /**
     * Second-level dispatch on message format; each branch writes rows keyed by entryId or by IDs
     * returned from the inserts it makes.
     */
    private suspend fun saveRelated(entryId: String, format: MessageFormat) {
        // Only the first matching branch runs, so the carousel branch is tested before the general
        // ChoicesFormat one.
        when (format) {
            is StaticContentFormat.TextFormat -> {
                saveRelated(entryId, format.citationContent)
            }
            is ChoicesFormat.CarouselFormat -> {
                // Writes the carousel row, then its images, then its items, which
                // saveCarouselItems stores with their option items.
                coreDatabase.carouselDao().save(DatabaseCarousel(entryId))
                coreDatabase.attachmentDao().save(mapToDatabaseAttachmentList(format.images, entryId))
                saveCarouselItems(entryId, format.items)
            }
            is ChoicesFormat -> {
                // Stores the option items with the format type. A ChoicesFormat that is neither
                // displayable options nor quick replies fails the cast and throws
                // ClassCastException, which rolls back the whole save.
                coreDatabase.optionItemDao().save(
                    mapChoicesToDatabaseOptionItemsList(
                        entryId,
                        (format as? ChoicesFormat.DisplayableOptionsFormat)?.optionItems ?: (format as ChoicesFormat.QuickRepliesFormat).optionItems,
                        format.formatType
                    )
                )
            }
            is ChoicesResponseSelectionsFormat -> {
                // Records each selection as an entry-to-option cross reference; an empty selection
                // list passes an empty list to the DAO.
                coreDatabase.optionItemCrossRefDao().save(
                    format.selectedOptions.map {
                        DatabaseOptionItemCrossRef(
                            entryId = entryId,
                            optionId = it.optionId
                        )
                    }
                )
            }
            is StaticContentFormat.AttachmentsFormat -> {
                // Attachments are keyed by the message entry ID.
                coreDatabase.attachmentDao().save(mapToDatabaseAttachmentList(entryId, format.attachments))
            }
            is StaticContentFormat.RichLinkFormat -> {
                // A link with no image is saved with a default RichLinkImage, so the stored row
                // never holds a null image.
                coreDatabase.richLinkDao().save(
                    mapToDatabaseRichLink(
                        entryId,
                        format.image ?: FileAsset.ImageAsset.RichLinkImage(),
                        format.linkItem
                    )
                )
            }

            is StaticContentFormat.WebViewFormat -> {
                // The hook runs first, then mutable views build their URI, and only then is the
                // row mapped from the format, so a view that is not mutable is saved without
                // constructUri being called.
                onSaveTemplatedWebView.invoke(format.templatedWebView)
                (format.templatedWebView as? MutableTemplatedWebView)?.constructUri()
                coreDatabase.webViewDao().save(mapToDatabaseWebView(entryId, format))
            }

            is FormFormat.InputsFormat -> {
                // The form row is written before its sections, which are then saved in the order
                // they are listed.
                coreDatabase.formInputsDao().save(format.asEntity(entryId))
                for (inputSection in format.sections) {
                    // The ID returned for each saved section becomes the parent ID of its input
                    // and option items.
                    val sectionId = coreDatabase.singleInputSectionDao().save(inputSection.asEntity(entryId))
                    when (inputSection) {
                        is InputSection.SingleInputSection ->
                            saveRelated(sectionId, inputSection.input)
                    }
                }
            }

            is InputsFormResponseFormat -> {
                // The response row comes first; then each input value is saved, and its returned
                // row ID keys the selection cross references.
                coreDatabase.formResponseDao().save(format.asEntity(entryId))
                for (inputValue in format.inputValues) {
                    // For example, a value with options A and B yields two cross references that
                    // share this parentId and differ only in their option ID.
                    val parentId = coreDatabase.formInputValueDao().save(inputValue.asEntity(entryId))
                    when (inputValue) {
                        is SelectedOptionsInputValue -> {
                            // Only selected-option values record selections; every other value
                            // type stores just its own row.
                            coreDatabase.formOptionItemCrossSelectionRefDao().save(
                                inputValue.selectedOptions.map {
                                    DatabaseFormOptionItemSelectionCrossRef(
                                        id = parentId,
                                        optionId = it.optionId
                                    )
                                }
                            )
                        }
                        else -> {}
                    }
                }
            }

            is ResultFormResponseFormat -> {
                // Opens a transaction of its own around the response row and its records or
                // errors.
                coreDatabase.withTransaction {
                    coreDatabase.formResponseDao().save(
                        DatabaseFormResponse(entryId, format.result.resultType, null)
                    )
                    // The result type picks the table: records go to the record-result table,
                    // errors to the error table.
                    when (val result = format.result) {
                        is FormRecordsResult -> {
                            coreDatabase.formRecordResultDao()
                                .save(result.records.map { it.asEntity(entryId) })
                        }
                        is FormErrorResult -> {
                            coreDatabase.formErrorDao()
                                .save(result.errors.map { it.asEntity(entryId) })
                        }
                    }
                }

            }
        }
    }


    /**
     * Saves each carousel item, then its interaction options, then the cross reference that links
     * them, one item at a time.
     */
    private suspend fun saveCarouselItems(entryId: String, items: List<TitleItemWithInteractions>) {
        val ids = mutableListOf<Long>()
        for (carouselItem in items) {
            // The returned row ID is what links this item's cross reference and options.
            val itemId = coreDatabase.itemWithInteractionsDao().save(
                DatabaseItemWithInteractions(
                    entryId,
                    carouselItem.titleItem.title,
                    carouselItem.titleItem.subTitle,
                    carouselItem.titleItem.imageId
                )
            )

            // Inside apply, parentId and this.parentId both come from the cross reference built
            // from itemId.
            DatabaseItemWithInteractionsCrossRef(itemId).apply {
                val options = mapChoicesToDatabaseOptionItemsList(
                    parentId,
                    carouselItem.interactionItems.map {
                        // Each interaction becomes a title option item that carries the carousel
                        // item's own title item and is tagged with the Carousel format type.
                        OptionItem.TypedOptionItem.TitleOptionItem(
                            it.optionId,
                            this.parentId,
                            it.titleItem,
                            carouselItem.titleItem
                        )
                    },
                    ChoicesFormat.ChoicesFormatType.Carousel
                )

                // Options are written before the cross reference that links them to the item.
                coreDatabase.optionItemDao().save(options)
                ids.add(coreDatabase.itemWithInteractionsCrossRefDao().save(this))
            }

        }
    }

    /**
     * parentId is the row ID of the section that holds this input.
     */
    private suspend fun saveRelated(parentId: Long, input: Input) {
        // Only select, date picker and text entities are saved; any other entity type writes no
        // input row.
        when (val entity = input.asEntity(parentId)) {
            is DatabaseSelectInput -> coreDatabase.selectInputDao().save(entity)
            is DatabaseDatePickerInput -> coreDatabase.datePickerInputDao().save(entity)
            is DatabaseTextInput -> coreDatabase.textInputDao().save(entity)
        }

        // Only select and option picker inputs carry option items
        when (input) {
            is SelectInput -> input.optionItems
            is OptionPickerInput -> input.optionItems
            else -> null
        }?.apply {
            // Option items are stored under the section ID, then linked through a form cross
            // reference built from that same ID.
            val ref = DatabaseFormOptionItemCrossRef(parentId)
            coreDatabase.optionItemDao().save(this.asEntity(ref.parentId))
            coreDatabase.formOptionItemCrossRefDao().save(ref)
        }
    }

    /**
     * Stores one row for each change entry in its own transaction and returns the cross reference
     * save results in entry order.
     */
    private suspend fun saveRelated(entryId: String, payload: ParticipantChangedPayload): List<*> {
        return coreDatabase.withTransaction {
            // Each entry's returned row ID links it to the subject of the participant it names.
            payload.entries.map { participantChangedEntry ->
                val unitId = coreDatabase.entriesDao().save(mapToDatabaseEntries(entryId, participantChangedEntry))
                coreDatabase.entriesCrossRefDao().save(DatabaseEntriesParticipantCrossRef(unitId, participantChangedEntry.participant.subject))
            }
        }
    }

    /**
     * A null citation content writes nothing.
     */
    private suspend fun saveRelated(entryId: String, content: CitationContent?) {
        // Citation rows are written inside a transaction by a CitationSaver built with the
        // content, the entry ID and this store.
        if (content != null) {
            coreDatabase.withTransaction {
                CitationSaver(content, entryId, this)()
            }
        }
    }
}
