/*
 * Checks the shared JSON adapter on a list of samples, one per payload kind and message format.
 * Each sample is read into a typed payload and written back. The written JSON must equal the
 * sample as parsed trees, and the payload's entryType must match the sample's entryType field. A
 * second test feeds kinds the adapter does not know and checks the fallbacks keep the entry id.
 */
package com.salesforce.android.smi.network

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.internal.api.MoshiProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each entry payload kind, and each message format, is read from JSON and written back the same
 * through the SDK's adapters; unknown kinds read as the unknown payload or asset.
 */
@RunWith(RobolectricTestRunner::class)
class EntryPayloadJsonTest {
    /**
     * The typed adapter under test.
     */
    private val adapter = MoshiProvider.moshi.adapter(EntryPayload::class.java)
    /**
     * Reads any JSON into plain maps, lists and numbers, so written output can be compared with a
     * sample regardless of key order.
     */
    private val anyAdapter = MoshiProvider.moshi.adapter(Any::class.java)

    /**
     * Every message uses entry id "e1" and message id "m1"; the unknown-kind checks rely on "e1".
     */
    private fun message(messageType: String, key: String, content: String) =
        """{"entryType":"Message","id":"e1","abstractMessage":{"messageType":"$messageType","id":"m1","inReplyToMessageId":"m0","$key":$content}}"""

    private val title = """{"titleItemType":"DefaultTitleItem","title":"T"}"""
    /**
     * A title option with no parent id, reused in choices, forms and carousels.
     */
    private val option = """{"optionItemType":"TitleOptionItem","optionId":"o1","titleItem":$title}"""

    /**
     * Some fields appear only in some samples: the attachment without a url, the double form value
     * and the image id list each check that optional and mixed shapes survive the round trip.
     */
    private val payloads = listOf(
        message("StaticContentMessage", "staticContent", """{"formatType":"Text","text":"Hi [1]","citationContent":{"citations":[{"citedReference":{"citedReferenceType":"Link","link":{"url":"https://a.test"},"label":"A"},"citedDetails":{"citedDetailsType":"InlineMetadata","inlineMetadata":[{"claim":{"claimStartOffset":0,"claimEndOffset":2},"citedLocationOffset":2}]}}]}}"""),
        message("StaticContentMessage", "staticContent", """{"formatType":"Attachments","text":"x","attachments":[{"id":"a1","name":"p.png","mimeType":"image/png","url":"https://a.test/p.png"},{"id":"a2","name":"d.pdf","mimeType":"application/pdf"}]}"""),
        message("StaticContentMessage", "staticContent", """{"formatType":"RichLink","image":{"id":"i1","name":"i","mimeType":"image/jpeg","description":"d"},"linkItem":{"url":"https://a.test","titleItem":{"titleItemType":"TitleLinkItem","title":"A"}}}"""),
        message("StaticContentMessage", "staticContent", """{"formatType":"WebView","templatedWebView":{"title":$title,"baseUrl":"https://a.test/s","parameters":[{"name":"q","value":{"valueType":"TextValue","textValue":"1"}}],"formattedUri":"https://a.test/s?q=1"}}"""),
        message("ChoicesMessage", "choices", """{"formatType":"Buttons","optionItems":[$option],"text":"Pick"}"""),
        message("ChoicesMessage", "choices", """{"formatType":"QuickReplies","optionItems":[$option,{"optionItemType":"ParticipantClientMenuOptionItem","optionId":"o2","title":"Menu"}],"text":"Pick"}"""),
        message("ChoicesMessage", "choices", """{"formatType":"Carousel","items":[{"titleItemType":"TitleItemWithInteractions","titleItem":{"titleItemType":"TitleImageItem","imageId":"i1","title":"Card","subTitle":"s"},"interactionItems":[$option]}],"images":[{"id":"i1","name":"c","mimeType":"image/png"}]}"""),
        message("ChoicesResponseMessage", "choicesResponse", """{"formatType":"Selections","selectedOptions":[{"optionItemType":"SelectionsOptionItem","optionId":"o1","optionValue":"T"}]}"""),
        message("FormMessage", "form", """{"formatType":"Inputs","formTitle":$title,"message":$title,"sections":[
            {"sectionType":"SingleInputSection","input":{"inputType":"TextInput","id":"t","label":$title,"required":true,"textInputType":"Multiline","maximumCharacterCount":5,"textContentType":"EmailAddress","keyboardType":"EmailAddress"},"nextSectionInputId":"s"},
            {"sectionType":"SingleInputSection","input":{"inputType":"SelectInput","id":"s","label":$title,"optionItems":[$option],"multipleSelection":true}},
            {"sectionType":"SingleInputSection","input":{"inputType":"DatePickerInput","id":"d","label":$title,"dateFormat":"yyyy-MM-dd","minimumDate":"2024-01-01"}},
            {"sectionType":"SingleInputSection","input":{"inputType":"OptionPickerInput","id":"p","label":$title,"optionItems":[$option],"selectedOptionIndex":0},"submitForm":true}],"images":["i1"]}"""),
        message("FormResponseMessage", "formResponse", """{"formatType":"Inputs","formTitle":$title,"inputValues":[
            {"inputValueType":"SingleInputValue","inputId":"t","inputlabel":$title,"value":{"valueType":"TextValue","textValue":"a"}},
            {"inputValueType":"SingleInputValue","inputId":"n","value":{"valueType":"DoubleValue","doubleValue":1.5}},
            {"inputValueType":"SelectedOptionsInputValue","inputId":"s","selectedOptions":[{"optionItemType":"SelectionsOptionItem","optionId":"o1"}]}]}"""),
        message("FormResponseMessage", "formResponse", """{"formatType":"Result","result":{"resultType":"FormRecordsResult","records":[{"recordReferenceId":"r1","isCreated":true}]}}"""),
        message("FormResponseMessage", "formResponse", """{"formatType":"Result","result":{"resultType":"FormErrorResult","errors":[{"errorType":"FormRequestExpired","errorMessage":"late"}]}}"""),
        """{"entryType":"ParticipantChanged","id":"e2","entries":[{"participant":{"subject":"agent1","isLocal":false,"roleType":"Agent","displayName":"Ann"},"operation":"Add","displayName":"Ann"}]}""",
        """{"entryType":"RoutingResult","id":"e3","failureType":"None","routingType":"Initial","estimatedWaitTime":{"isEWTRequested":true,"estimatedWaitTimeInSeconds":90},"isEwtAvailable":true}""",
        """{"entryType":"RoutingWorkResult","id":"e4","workType":"Accepted"}""",
        """{"entryType":"StreamingToken","id":"e5","streamingToken":{"tokenType":"MessageStreamingToken","sequenceNumber":1,"timestamp":5,"targetMessageIdentifier":"m1","token":{"formatType":"Text","text":"He"}}}""",
        """{"entryType":"StreamingToken","id":"e5","streamingToken":{"tokenType":"StreamingTokenValidation","sequenceNumber":2,"timestamp":6,"targetMessageIdentifier":"m1","result":{"valid":false,"reason":"r"}}}""",
        """{"entryType":"TypingIndicator","id":"e6","startedTimestamp":7}""",
        """{"entryType":"TypingStartedIndicator","id":"e7","timestamp":8}""",
        """{"entryType":"TypingStoppedIndicator","id":"e8","timestamp":9}""",
        """{"entryType":"ProgressIndicator","id":"e9","progressIndicator":{"progressMessage":{"text":"Looking"}}}""",
        """{"entryType":"DeliveryAcknowledgement","id":"e10","acknowledgedConversationEntryIdentifier":"m1","acknowledgementTimestamp":10}""",
        """{"entryType":"ReadAcknowledgement","id":"e11","acknowledgedConversationEntryIdentifier":"m1","acknowledgementTimestamp":11}""",
        """{"entryType":"UnknownEntry","id":"e12"}""",
    )

    @Test
    fun eachPayloadKindReadsAndWritesBackTheSame() {
        for (json in payloads) {
            val payload = adapter.fromJson(json)!!
            // Trees are compared, not strings. The plain-map adapter reads every JSON number as a
            // Double, so 5 and 5.0 count as equal; the sample is the failure message.
            assertEquals(json, anyAdapter.fromJson(json), anyAdapter.fromJson(adapter.toJson(payload)))
            // The enum name must match the sample's own entryType text for every kind.
            assertEquals(json, anyAdapter.fromJson(json).let { (it as Map<*, *>)["entryType"] }, payload.entryType.name)
        }
    }

    @Test
    fun unknownKindsFallBackToTheUnknownPayloadAndAsset() {
        // A kind the adapter doesn't know becomes the unknown payload and keeps only its id; the
        // other fields are dropped.
        val unknownEntry = adapter.fromJson("""{"entryType":"Survey","id":"e1","questions":[]}""")
        assertEquals(EntryPayload.UnknownEntryPayload("e1"), unknownEntry)
        // Written back, it has the UnknownEntry type and the id only.
        assertEquals("""{"entryType":"UnknownEntry","id":"e1"}""", adapter.toJson(unknownEntry))
        // An unknown message format makes the whole entry unknown, and it keeps the entry id "e1",
        // not the message id "m1".
        val unknownFormat = message("StaticContentMessage", "staticContent", """{"formatType":"Video","url":"v"}""")
        assertEquals(EntryPayload.UnknownEntryPayload("e1"), adapter.fromJson(unknownFormat))

        // An attachment whose MIME type has no known asset kind still reads; only that attachment
        // becomes the unknown asset.
        val video = message("StaticContentMessage", "staticContent", """{"formatType":"Attachments","attachments":[{"id":"a1","name":"v","mimeType":"video/mp4"}]}""")
        val content = (adapter.fromJson(video) as EntryPayload.MessagePayload).content as StaticContentFormat.AttachmentsFormat
        assertTrue(content.attachments.single() is FileAsset.UnknownAsset)
    }
}
