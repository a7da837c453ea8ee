package com.salesforce.android.smi.database.storage

import android.content.Context

import androidx.room.withTransaction

import com.salesforce.android.smi.database.ConversationStore
import com.salesforce.android.smi.database.mapper.mapToConversation
import com.salesforce.android.smi.database.mapper.mapToConversationList
import com.salesforce.android.smi.database.mapper.mapToDatabaseChoiceListValueList
import com.salesforce.android.smi.database.mapper.mapToDatabaseConversation
import com.salesforce.android.smi.database.mapper.mapToDatabaseParticipantList
import com.salesforce.android.smi.database.mapper.mapToDatabasePreChatFieldList
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.database.room.model.DatabaseDeployment
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseChoiceListCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationParticipantCrossRef
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationInboundHighWatermarkUpdate
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationOutboundHighWatermarkUpdate
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

import java.util.Date
import java.util.UUID

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Each store is bound to one organizationId and one developerName. Conversations built by the
 * second save use this developerName, while the first save takes it from the conversation itself.
 */
internal class InternalConversationStore private constructor(
    private val context: Context,
    val organizationId: String,
    private val developerName: String
) : ConversationStore {

    /**
     * The database is fetched through getInstance on every access rather than held in a field.
     */
    val coreDatabase: CoreDatabase
        get() = CoreDatabase.getInstance(context)

    override suspend fun save(
        conversationInfo: Conversation
    ): UUID = coreDatabase.withTransaction {
        // The cast requires a CoreConversation. Any other Conversation throws ClassCastException,
        // and the whole transaction is rolled back.
        val coreConversation = conversationInfo as CoreConversation
        // The stored row is read before anything is written, so the incoming row can be merged
        // with it. When no row exists, the new row is saved unchanged.
        val existingConversation = coreDatabase.conversationDao().read(coreConversation.identifier)?.conversation
        // The deployment row is written in the same transaction, so a failure in any later step
        // removes it again.
        coreDatabase.deploymentDao().insert(
            DatabaseDeployment(
                developerName = coreConversation.developerName,
                organizationId = organizationId
            )
        )
        val newConversation = mapToDatabaseConversation(coreConversation)
        val updatedConversation = existingConversation?.let { newConversation.merge(it) } ?: newConversation
        coreDatabase.conversationDao().save(updatedConversation)
        val participants = mapToDatabaseParticipantList(coreConversation.participants.orEmpty())
        coreDatabase.participantDao().save(participants)
        // Links are written after the participants themselves, one per participant, keyed by the
        // conversation identifier and the participant subject.
        coreDatabase.conversationParticipantCrossRefDao()
            .save(participants.map {
                DatabaseConversationParticipantCrossRef(
                    identifier = coreConversation.identifier,
                    subject = it.subject
                )
            })
        // The identifier returned is the one passed in, not a newly generated one.
        return@withTransaction coreConversation.identifier
    }

    /**
     * lastEditedTime is set only when pre-chat fields or terms are given. A call with participants
     * alone builds a conversation whose lastEditedTime is null.
     */
    override suspend fun save(
        identifier: UUID,
        participants: List<Participant>?,
        preChatFields: List<PreChatField>?,
        termsAndConditions: TermsAndConditions?
    ): CoreConversation = Date().time.let { lastEdited ->
        return@let CoreConversation(
            identifier = identifier,
            developerName = developerName,
            participants = participants,
            preChatFields = preChatFields,
            lastEditedTime = lastEdited.takeIf { preChatFields != null || termsAndConditions != null },
            termsAndConditions = termsAndConditions
        )
    }.also { conversation ->
        save(conversation)
        // Stored pre-chat fields are replaced only when the list is non-null. Null leaves them as
        // they are, and an empty list deletes them all. This runs in its own transaction after
        // save has committed.
        conversation.preChatFields?.let {
            updatePreChatFields(
                conversation.identifier,
                it
            )
        }
    }

    /**
     * Read a single [CoreConversation].
     *
     * @property uuid is unique to each conversation.
     * @return [CoreConversation] stored in database, null if database does not contain a conversation for [uuid].
     */
    override suspend fun read(
        uuid: UUID
    ): CoreConversation? = coreDatabase.conversationDao().read(uuid)
        ?.let { mapToConversation(it) }

    /**
     * Read a page of [CoreConversation].
     *
     * @property pageSize specifies how many conversations to read.
     * @property afterTimestamp specifies a starting point.
     *                                     When [afterTimestamp] is null, [Long.MAX_VALUE] is used.
     *
     * @return A List of up to [pageSize] number of [CoreConversation].
     */
    override suspend fun readList(
        pageSize: Int,
        identifier: UUID?,
        afterTimestamp: Long?,
        onlyLoadPersistable: Boolean
    ): List<CoreConversation> =
        coreDatabase.conversationDao()
            .readList(
                limit = pageSize,
                identifier = identifier,
                timestamp = afterTimestamp.toNotNullMax()
            )
            .let { mapToConversationList(it) }

    /**
     * Reads the inbound high watermark of the conversation specified by [id] as a [Flow].
     *
     * @return [Flow] that emits the inbound high watermark value for the specified conversation.
     */
    override fun readInboundWatermarkAsFlow(
        id: UUID
    ): Flow<Long?> = coreDatabase.conversationDao()
        .readListAsFlow(limit = 1, identifier = id)
        .map { it.firstOrNull()?.inboundHighWatermarkEntry?.conversationEntry?.transcriptedTimestamp }

    /**
     * Read a page of [CoreConversation].
     * This function returns a [Flow] so callers will be updated immediately when there is a change in the stored conversations.
     *
     * @property pageSize Specifies how many conversations to read.
     * @property afterTimestamp Specifies a starting point.
     *                                     When [afterTimestamp] is null, [Long.MAX_VALUE] is used.
     *
     * @return A [Flow] of A List of up to [pageSize] number of [CoreConversation].
     *          The underlying call to SQLite will be re-executed whenever there is a change, and the return value will be updated accordingly.
     */
    override fun readListAsFlow(
        pageSize: Int,
        identifier: UUID?,
        afterTimestamp: Long?,
        onlyLoadPersistable: Boolean
    ): Flow<List<CoreConversation>> = coreDatabase.conversationDao()
        .readListAsFlow(
            limit = pageSize,
            identifier = identifier,
            timestamp = afterTimestamp.toNotNullMax()
        )
        .filterNotNull()
        .map { mapToConversationList(it) }

    /**
     * Reads the outbound high watermark of the conversation specified by [id] as a [Flow].
     *
     * @return [Flow] that emits the outbound high watermark value for the specified conversation.
     */
    override fun readOutboundWatermarkAsFlow(
        id: UUID
    ): Flow<Long?> = coreDatabase.conversationDao()
        .readListAsFlow(limit = 1, identifier = id)
        .map { it.firstOrNull()?.outboundHighWatermarkEntry?.conversationEntry?.transcriptedTimestamp }

    /**
     * Read the inbound highwatermark for the conversation specified by [uuid]
     *
     * @return [Long] that represents the [CoreConversationEntry] that has been marked as the inboundHighWatermark
     */
    override suspend fun readInboundHighWatermark(
        uuid: UUID
    ): Long? = coreDatabase.conversationDao().read(uuid)?.inboundHighWatermarkEntry?.conversationEntry?.transcriptedTimestamp

    /**
     * Update the inbound highWatermark [CoreConversationEntry]
     */
    override suspend fun updateInboundWatermark(
        uuid: UUID,
        watermark: String,
        onSuccess: (suspend () -> Unit)?
    ): Int = coreDatabase.withTransaction {
        // onSuccess runs inside the transaction after the update. If it throws, the update is
        // rolled back. It also runs when no row matched and the returned count is 0.
        ConversationInboundHighWatermarkUpdate(
            identifier = uuid,
            inboundHighWatermarkEntryId = watermark
        ).let { coreDatabase.conversationDao().updatePartial(it) }
            .also { onSuccess?.invoke() }
    }

    /**
     * Update the outbound highWatermark conversationEntry
     */
    override suspend fun updateOutboundWatermark(
        uuid: UUID,
        watermark: String,
        onSuccess: (suspend () -> Unit)?
    ): Int = coreDatabase.withTransaction {
        // Same rules as the inbound update: onSuccess runs in the transaction, also on a count of
        // 0, and a throw from it undoes the update.
        ConversationOutboundHighWatermarkUpdate(
            identifier = uuid,
            outboundHighWatermarkEntryId = watermark
        ).let { coreDatabase.conversationDao().updatePartial(it) }
            .also { onSuccess?.invoke() }
    }

    /**
     * Only entries with a transcripted timestamp and a message or participant-changed payload
     * touch the row. Every other entry returns 0 without calling onSuccess.
     */
    override suspend fun updateLastActivityTimestamp(
        uuid: UUID,
        newEntry: CoreConversationEntry,
        onSuccess: (suspend () -> Unit)?
    ): Int {
        return newEntry.transcriptedTimestamp?.toLong()?.let { newTimestamp ->
            return if (newEntry.payload is EntryPayload.MessagePayload || newEntry.payload is EntryPayload.ParticipantChangedPayload) {
                // The transaction makes onSuccess part of the update, so a failure in the callback
                // undoes the new timestamp.
                coreDatabase.withTransaction {
                    coreDatabase.conversationDao().updateLastActivityTimestamp(
                        conversationId = uuid,
                        timestamp = newTimestamp
                    ).also { onSuccess?.invoke() }
                }
            } else 0
        } ?: 0
    }

    private suspend fun updatePreChatFields(
        identifier: UUID,
        preChatFields: List<PreChatField>
    ) {
        coreDatabase.withTransaction {
            // Deleting first makes the save a full replacement, so fields absent from the new list
            // do not linger for this conversation.
            coreDatabase.preChatFieldDao().delete(identifier)
            coreDatabase.preChatFieldDao().save(mapToDatabasePreChatFieldList(preChatFields, identifier))
            // Only ChoiceListField entries carry choice lists. Each one is linked by field name,
            // choiceListId and conversation identifier, and its values are stored under the same
            // choiceListId and conversation.
            preChatFields.filterIsInstance<ChoiceListField>().forEach { field ->
                field.choiceList.apply {
                    coreDatabase.choiceListCrossRefDao().save(
                        DatabaseChoiceListCrossRef(
                            field.name,
                            this.choiceListId,
                            identifier
                        )
                    )
                    coreDatabase.choiceListDao().save(
                        mapToDatabaseChoiceListValueList(
                            this.choiceListValues,
                            this.choiceListId,
                            identifier
                        )
                    )
                }
            }
        }
    }

    /**
     * A null bound becomes Long.MAX_VALUE (9223372036854775807), so every stored timestamp counts
     * as before it and paging starts from the newest end.
     */
    private fun Long?.toNotNullMax(): Long = this.toNotNull(Long.MAX_VALUE)
    private fun Long?.toNotNull(defaultValue: Long): Long = this ?: defaultValue

    /**
     * The constructor is private, so create is the only way to build a store.
     */
    internal companion object {
        fun create(
            context: Context,
            organizationId: String,
            developerName: String
        ) = InternalConversationStore(context, organizationId, developerName)
    }
}
