/*
 * Builds conversation entries from JSON payloads using small template helpers, saves them through
 * the stores and reads them back. The first test saves one entry of each payload kind and compares
 * the whole list after mapping. The second sets watermarks between two batches of saves and checks
 * the participants, the unread count and the statuses the mapper works out from the watermark
 * timestamps. The third pages through entries saved out of order. All tests share one conversation
 * id, and the database singleton is closed and reset after each test.
 */
package com.salesforce.android.smi.database

import android.content.Context
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.test.core.app.ApplicationProvider
import com.salesforce.android.smi.database.mapper.mapToConversationEntry
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus.Error
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus.Read
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus.Sending
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus.Sent
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.network.internal.api.MoshiProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/**
 * Entries saved through the stores, as the core client saves them, read back through the DAO's
 * paging source and the mapper.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationStorageTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Conversation storage for org "org" and deployment "dev", the same store every test saves
     * through.
     */
    private val storage = Storage.create(context).conversationStorage("org", "dev")
    private val conversationId = UUID.randomUUID()
    private val user = CoreParticipant("user", true, roleType = ParticipantRoleType.EndUser, displayName = "Me")
    private val agent = CoreParticipant("agent1", false, roleType = ParticipantRoleType.Agent, displayName = "Ann")
    /**
     * Reads and writes typed payloads; the adapter below reads any JSON into plain maps and lists
     * for comparison.
     */
    private val payloads = MoshiProvider.moshi.adapter(EntryPayload::class.java)
    private val json = MoshiProvider.moshi.adapter(Any::class.java)

    @After
    fun closeDatabase() {
        CoreDatabase.getInstance()?.close()
        CoreDatabase.destroyInstance()
    }

    /**
     * Builds a stored entry whose transcript time defaults to its timestamp.
     */
    private fun entry(payload: String, at: Long, sender: CoreParticipant = agent, status: ConversationEntryStatus = Sent, transcripted: Long? = at, identifier: String? = null) =
        payloads.fromJson(payload)!!.let {
            // The identifier defaults to the message id for messages and to the payload id
            // otherwise, so text("l1") is stored as "ml1" and participantChanged("j", …) as "ej".
            val id = identifier ?: (it as? EntryPayload.MessagePayload)?.abstractMessage?.id ?: it.id
            CoreConversationEntry(sender.displayName, conversationId, sender, it, identifier = id, transcriptedTimestamp = transcripted, timestamp = at, status = status)
        }

    /**
     * Template for a message entry: entry id "e<id>", message id "m<id>", replying to "m0" unless
     * told otherwise, with the content under the given key.
     */
    private fun message(id: String, type: String, key: String, content: String, replyTo: String = "m0") =
        """{"entryType":"Message","id":"e$id","abstractMessage":{"messageType":"$type","id":"m$id","inReplyToMessageId":"$replyTo","$key":$content}}"""
    private fun text(id: String) = message(id, "StaticContentMessage", "staticContent", """{"formatType":"Text","text":"$id"}""")
    /**
     * Template for a participant change that adds or removes the given subject.
     */
    private fun participantChanged(id: String, subject: String, operation: String) =
        """{"entryType":"ParticipantChanged","id":"e$id","entries":[{"participant":{"subject":"$subject","isLocal":false,"roleType":"Agent","displayName":"Bob"},"operation":"$operation","displayName":"Bob"}]}"""
    private val title = """{"titleItemType":"DefaultTitleItem","title":"T"}"""
    /**
     * Template for a title option under the given parent id, whose value defaults to "T".
     */
    private fun option(id: String, parent: String, value: String = "T") =
        """{"optionItemType":"TitleOptionItem","optionId":"$id","parentEntryId":"$parent","titleItem":$title,"optionValue":{"titleItemType":"DefaultTitleItem","title":"$value"}}"""

    /**
     * Reads the DAO's paging source directly: a null key loads the first page, any other key
     * appends after it; an error result fails the cast.
     */
    private suspend fun page(size: Int, key: Int? = null): LoadResult.Page<Int, DatabaseConversationEntryWithRelated> {
        // Arguments are key, load size and placeholders; placeholders are off.
        val params = if (key == null) LoadParams.Refresh<Int>(null, size, false) else LoadParams.Append(key, size, false)
        return CoreDatabase.getInstance(context).conversationEntryDao().readPagedList(conversationId).load(params) as LoadResult.Page
    }

    /**
     * Compares entries in two parts: the entry's own fields with an empty payload in its place,
     * and the payload as a JSON tree, so equal content compares equal as data.
     */
    private fun ConversationEntry.comparable() =
        (this as CoreConversationEntry).copy(payload = EntryPayload.UnknownEntryPayload("")) to json.fromJson(payloads.toJson(payload))

    @Test
    fun entriesOfEachKindComeBackEqual() = runBlocking {
        // In the form the mapper gives back: options carry their message and value, assets their
        // entry, a rich link no text, a form's option its section, missing routing texts are empty.
        val saved = listOf(
            message("1", "StaticContentMessage", "staticContent", """{"formatType":"Text","text":"Hi [1]","citationContent":{"citations":[{"citedReference":{"citedReferenceType":"Link","link":{"url":"https://a.test"},"label":"A"},"citedDetails":{"citedDetailsType":"InlineMetadata","inlineMetadata":[{"claim":{"claimStartOffset":0,"claimEndOffset":2},"citedLocationOffset":2}]}}]}}"""),
            message("2", "StaticContentMessage", "staticContent", """{"formatType":"Attachments","text":"x","attachments":[{"id":"a1","parentEntryId":"e2","name":"p.png","mimeType":"image/png","url":"https://a.test/p.png"}]}"""),
            message("3", "StaticContentMessage", "staticContent", """{"formatType":"RichLink","image":{"id":"i1","parentEntryId":"e3","url":"","name":"i","mimeType":"image/jpeg","description":"d"},"linkItem":{"url":"https://a.test","titleItem":{"titleItemType":"TitleLinkItem","title":"A"}},"text":""}"""),
            message("4", "StaticContentMessage", "staticContent", """{"formatType":"WebView","templatedWebView":{"title":$title,"baseUrl":"https://a.test/s","parameters":[{"name":"q","value":{"valueType":"TextValue","textValue":"1"}}],"formattedUri":"https://a.test/s?q=1"}}"""),
            message("5", "ChoicesMessage", "choices", """{"formatType":"Buttons","optionItems":[${option("o5", "m5")}],"text":"Pick"}"""),
            message("6", "ChoicesMessage", "choices", """{"formatType":"QuickReplies","optionItems":[${option("o6", "m6")}],"text":"Pick"}"""),
            message("7", "ChoicesMessage", "choices", """{"formatType":"Carousel","items":[{"titleItemType":"TitleItemWithInteractions","titleItem":{"titleItemType":"TitleImageItem","imageId":"i7","title":"Card","subTitle":"s"},"interactionItems":[${option("o7", "m7", "Card")}]}],"images":[{"id":"i7","parentEntryId":"e7","name":"c","mimeType":"image/png"}]}"""),
            message("8", "ChoicesResponseMessage", "choicesResponse", """{"formatType":"Selections","selectedOptions":[{"optionItemType":"SelectionsOptionItem","optionId":"o5","parentEntryId":"m5","optionValue":"T"}]}""", replyTo = "m5"),
            message("9", "FormMessage", "form", """{"formatType":"Inputs","formTitle":$title,"message":$title,"sections":[
                {"sectionType":"SingleInputSection","input":{"inputType":"TextInput","id":"t","label":$title,"required":true,"textInputType":"Multiline","maximumCharacterCount":5,"textContentType":"EmailAddress","keyboardType":"EmailAddress"},"nextSectionInputId":"s"},
                {"sectionType":"SingleInputSection","input":{"inputType":"SelectInput","id":"s","label":$title,"optionItems":[{"optionItemType":"TitleOptionItem","optionId":"o9","parentEntryId":"2","titleItem":$title}],"multipleSelection":true}},
                {"sectionType":"SingleInputSection","input":{"inputType":"DatePickerInput","id":"d","label":$title,"dateFormat":"yyyy-MM-dd","minimumDate":"2024-01-01"}},
                {"sectionType":"SingleInputSection","input":{"inputType":"OptionPickerInput","id":"p","label":$title,"optionItems":[{"optionItemType":"TitleOptionItem","optionId":"o10","parentEntryId":"4","titleItem":$title}],"selectedOptionIndex":0},"submitForm":true}],"images":[]}"""),
            message("10", "FormResponseMessage", "formResponse", """{"formatType":"Inputs","formTitle":$title,"inputValues":[
                {"inputValueType":"SingleInputValue","inputId":"t","inputlabel":$title,"value":{"valueType":"TextValue","textValue":"a"}},
                {"inputValueType":"SelectedOptionsInputValue","inputId":"s","selectedOptions":[{"optionItemType":"SelectionsOptionItem","optionId":"o9"}]}]}"""),
            message("11", "FormResponseMessage", "formResponse", """{"formatType":"Result","result":{"resultType":"FormRecordsResult","records":[{"recordReferenceId":"r1","isCreated":true},{"recordReferenceId":"r2","isCreated":false,"resultMessage":"kept"}]}}"""),
            message("12", "FormResponseMessage", "formResponse", """{"formatType":"Result","result":{"resultType":"FormErrorResult","errors":[{"errorType":"FormRequestExpired","errorMessage":"late"}]}}"""),
            participantChanged("13", "agent2", "Add"),
            """{"entryType":"RoutingResult","id":"e14","recordId":"","failureType":"None","routingType":"Initial","failureReason":"","estimatedWaitTime":{"isEWTRequested":true,"estimatedWaitTimeInSeconds":90},"isEwtAvailable":true}""",
            """{"entryType":"RoutingWorkResult","id":"e15","workType":"Accepted"}""",
            """{"entryType":"UnknownEntry","id":"e16"}""",
        ).mapIndexed { i, payload -> entry(payload, 1000L + i) } +
            // A streaming token is kept under the message it builds, without a transcript time.
            entry("""{"entryType":"StreamingToken","id":"e17","streamingToken":{"tokenType":"MessageStreamingToken","sequenceNumber":1,"timestamp":5,"targetMessageIdentifier":"m17","token":{"formatType":"Text","text":"He"}}}""", 2000L, transcripted = null, identifier = "m17")

        // Each save must return the entry's own id.
        for (entry in saved) assertEquals(entry.entryId, storage.conversationEntryStore.save(entry, false))

        // Page size 100 covers all 17 entries. The list is reversed because paging gives the
        // newest first, while saved goes from timestamps 1000–1015 up to 2000. Null watermarks are
        // passed because this test checks content, not status.
        val read = page(100).data.map { mapToConversationEntry(it, null, null) }.reversed()
        assertEquals(saved.map { it.comparable() }, read.map { it.comparable() })
    }

    @Test
    fun participantsAndWatermarksUpdateAndStatusesDeriveFromThem() = runBlocking {
        val conversations = storage.conversationStore
        val entries = storage.conversationEntryStore
        // Outbound message at 100, agent message at 200 and an agent-added participant at 150.
        listOf(entry(text("l1"), 100, user), entry(text("a1"), 200), entry(participantChanged("j", "agent2", "Add"), 150)).forEach { entries.save(it) }
        // Both watermarks are set before the second batch, so entries saved later fall after them.
        conversations.updateOutboundWatermark(conversationId, "ml1")
        conversations.updateInboundWatermark(conversationId, "ma1")
        // The last entry is still Sending, has no transcript time and is stamped 10 s in the past.
        listOf(entry(text("l2"), 300, user), entry(text("a2"), 400), entry(text("l3"), System.currentTimeMillis() - 10_000, user, Sending, null)).forEach { entries.save(it) }

        var conversation = conversations.read(conversationId)!!
        assertEquals("ml1" to "ma1", conversation.outboundHighWatermarkEntry?.identifier to conversation.inboundHighWatermarkEntry?.identifier)
        // The watermarks read back as the transcript times of their entries: 100 outbound and 200
        // inbound.
        assertEquals(100L to 200L, conversations.readOutboundWatermarkAsFlow(conversationId).first() to conversations.readInboundHighWatermark(conversationId))
        assertEquals(setOf("user", "agent1", "agent2"), conversation.participants!!.map { it.subject }.toSet())
        // Every subject that took part is listed, but only the user and the added agent2 count as
        // active.
        assertEquals(setOf("user", "agent2"), conversation.activeParticipants.map { it.subject }.toSet())
        // One agent message lies past the inbound watermark: a2 at 400, while a1 at 200 is the
        // watermark itself.
        assertEquals(1, conversation.unreadMessageCount)

        val statuses = page(10).data.map {
            mapToConversationEntry(it, conversation.outboundHighWatermarkEntry?.transcriptedTimestamp, conversation.inboundHighWatermarkEntry?.transcriptedTimestamp)
        }.associate { it.identifier to it.status }
        // Traced against 100 and 200: l1 at 100, a1 at 200 and the join at 150 come back Read; l2
        // at 300 and a2 at 400 come back Sent. The old l3 that is still Sending and has no
        // transcript time comes back as Error.
        assertEquals(mapOf("ml1" to Read, "ma1" to Read, "ej" to Read, "ml2" to Sent, "ma2" to Sent, "ml3" to Error), statuses)

        // A Remove change for agent2 at 500 leaves only the user active.
        entries.save(entry(participantChanged("k", "agent2", "Remove"), 500))
        conversation = conversations.read(conversationId)!!
        assertEquals(listOf("user"), conversation.activeParticipants.map { it.subject })
    }

    @Test
    fun pagingReadsAConversationsEntriesNewestFirst() = runBlocking {
        // Saved with timestamps 3, 1, 5, 2, 4, out of order on purpose.
        listOf(3L, 1L, 5L, 2L, 4L).forEach { storage.conversationEntryStore.save(entry(text("t$it"), it)) }
        // The same kind of entry under another conversation id must not appear in these pages.
        storage.conversationEntryStore.save(entry(text("other"), 9).copy(conversationId = UUID.randomUUID()))

        // With pages of 2 the five entries split into [5, 4], [3, 2] and [1], newest first.
        val first = page(2)
        val second = page(2, first.nextKey)
        val last = page(2, second.nextKey)
        assertEquals(listOf("mt5", "mt4", "mt3", "mt2", "mt1"), (first.data + second.data + last.data).map { it.conversationEntry.identifier })
        // A null nextKey after the last entry means there is nothing more to append.
        assertEquals(null, last.nextKey)
    }
}
