/*
 * Builds the JSON mapper for the conversation models by combining label-based polymorphic
 * factories, fixed interface-to-class bindings, string converters for platform types and a
 * hand-written error adapter. Reading a declared base type peeks its label, picks the concrete
 * class, and reads that class with the next adapter in the chain, so nested kinds resolve the same
 * way down the tree. Pre-chat fields and file assets choose their class by a computed test instead
 * of a name map, so an unfamiliar label never fails for them. Moshi asks added factories in the
 * order added, so every specific factory precedes the reflective Kotlin factory that takes the
 * remaining models.
 */
package com.salesforce.android.smi.network.internal.api

import android.net.Uri
import com.salesforce.android.smi.common.internal.util.FileUtil
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetails
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReference
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenMessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.prechat.InternalPreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.InternalChoiceListField
import com.salesforce.android.smi.network.data.domain.webview.MutableTemplatedWebView
import com.salesforce.android.smi.network.data.domain.webview.TemplatedWebView
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.UUID

/**
 * The SDK's [Moshi]: the generated adapters of the models (found by their @JsonClass), the kinds
 * of each sealed model told apart by a label key, and reflection for the other Kotlin models.
 */
object MoshiProvider {

    /**
     * Built once on first access, under the synchronized default of lazy, and then shared; calling
     * build() directly makes a separate Moshi with its own adapter cache.
     */
    val moshi: Moshi by lazy { build() }

    /**
     * KotlinJsonAdapterFactory is added last, so it only gets types nothing above claims. Reading
     * a declared base type peeks the object for the first string value under the label key, maps
     * it to a class and reads that class; a missing or unknown label throws JsonDataException
     * caused by UnknownKind. Only EntryPayload has a fallback: an entryType of "Message" whose
     * messageType is "Foo" fails inside the Message factory, and the EntryPayload adapter catches
     * that UnknownKind and reads the same object again as UnknownEntryPayload.
     */
    fun build(): Moshi = Moshi.Builder()
        .add(
            PolymorphicAdapterFactory.of<EntryPayload>(
                "entryType",
                mapOf(
                    ConversationEntryType.Message.name to EntryPayload.MessagePayload::class.java,
                    ConversationEntryType.ParticipantChanged.name to EntryPayload.ParticipantChangedPayload::class.java,
                    ConversationEntryType.RoutingResult.name to EntryPayload.RoutingResultPayload::class.java,
                    ConversationEntryType.RoutingWorkResult.name to EntryPayload.RoutingWorkResultPayload::class.java,
                    ConversationEntryType.StreamingToken.name to EntryPayload.StreamingTokenPayload::class.java,
                    ConversationEntryType.TypingIndicator.name to EntryPayload.TypingIndicatorPayload::class.java,
                    ConversationEntryType.TypingStartedIndicator.name to EntryPayload.TypingStartedIndicatorPayload::class.java,
                    ConversationEntryType.TypingStoppedIndicator.name to EntryPayload.TypingStoppedIndicatorPayload::class.java,
                    ConversationEntryType.ProgressIndicator.name to EntryPayload.ProgressIndicatorPayload::class.java,
                    ConversationEntryType.DeliveryAcknowledgement.name to EntryPayload.AcknowledgeDeliveryPayload::class.java,
                    ConversationEntryType.ReadAcknowledgement.name to EntryPayload.AcknowledgeReadPayload::class.java,
                    ConversationEntryType.UnknownEntry.name to EntryPayload.UnknownEntryPayload::class.java,
                ),
                fallback = EntryPayload.UnknownEntryPayload::class.java,
            )
        )
        .add(
            PolymorphicAdapterFactory.of<Message>(
                "messageType",
                mapOf(
                    Message.ConversationEntryMessageType.StaticContentMessage.name to Message.StaticContentMessage::class.java,
                    Message.ConversationEntryMessageType.ChoicesMessage.name to Message.ChoicesMessage::class.java,
                    Message.ConversationEntryMessageType.ChoicesResponseMessage.name to Message.ChoicesResponseMessage::class.java,
                    Message.ConversationEntryMessageType.FormMessage.name to Message.FormMessage::class.java,
                    Message.ConversationEntryMessageType.FormResponseMessage.name to Message.FormResponseMessage::class.java,
                ),
            )
        )
        .add(
            PolymorphicAdapterFactory.of<StaticContentFormat>(
                FORMAT_TYPE,
                mapOf(
                    StaticContentFormat.StaticContentFormatType.Text.name to StaticContentFormat.TextFormat::class.java,
                    StaticContentFormat.StaticContentFormatType.Attachments.name to StaticContentFormat.AttachmentsFormat::class.java,
                    StaticContentFormat.StaticContentFormatType.RichLink.name to StaticContentFormat.RichLinkFormat::class.java,
                    StaticContentFormat.StaticContentFormatType.WebView.name to StaticContentFormat.WebViewFormat::class.java,
                ),
            )
        )
        .add(
            PolymorphicAdapterFactory.of<ChoicesFormat>(
                FORMAT_TYPE,
                mapOf(
                    ChoicesFormat.ChoicesFormatType.Buttons.name to ChoicesFormat.DisplayableOptionsFormat::class.java,
                    ChoicesFormat.ChoicesFormatType.QuickReplies.name to ChoicesFormat.QuickRepliesFormat::class.java,
                    ChoicesFormat.ChoicesFormatType.Carousel.name to ChoicesFormat.CarouselFormat::class.java,
                ),
            )
        )
        .add(
            PolymorphicAdapterFactory.of<ChoicesResponseFormat>(
                FORMAT_TYPE,
                mapOf(ChoicesResponseFormat.ChoicesResponseFormatType.Selections.name to ChoicesResponseFormat.ChoicesResponseSelectionsFormat::class.java),
            )
        )
        .add(
            PolymorphicAdapterFactory.of<FormFormat>(
                FORMAT_TYPE,
                mapOf(FormFormat.FormFormatType.Inputs.name to FormFormat.InputsFormat::class.java),
            )
        )
        .add(
            PolymorphicAdapterFactory.of<FormResponseFormat>(
                FORMAT_TYPE,
                mapOf(
                    FormResponseFormat.FormResponseFormatType.Inputs.name to FormResponseFormat.InputsFormResponseFormat::class.java,
                    FormResponseFormat.FormResponseFormatType.Result.name to FormResponseFormat.ResultFormResponseFormat::class.java,
                ),
            )
        )
        .add(
            PolymorphicAdapterFactory.of<StreamingToken>(
                "tokenType",
                mapOf(
                    StreamingTokenType.MessageStreamingToken.name to StreamingToken.MessageStreamingToken::class.java,
                    StreamingTokenType.StreamingTokenValidation.name to StreamingToken.StreamingTokenValidation::class.java,
                ),
            )
        )
        .add(
            PolymorphicAdapterFactory.of<StreamingTokenMessageFormat>(
                FORMAT_TYPE,
                mapOf(StaticContentFormat.StaticContentFormatType.Text.name to StreamingTokenMessageFormat.StreamingTextFormat::class.java),
            )
        )
        .add(
            PolymorphicAdapterFactory<FileAsset>(FileAsset::class.java, "mimeType", { it.mimeType }) { mimeType ->
                when {
                    // PDF is tested before image, so a mime type that both FileUtil checks accept
                    // reads as PdfAsset, and one neither accepts reads as UnknownAsset, so a
                    // FileAsset never fails on its kind. The labelled subtypes list is empty here,
                    // so a value written as FileAsset gets its own mimeType as the first field.
                    FileUtil.isPdf(mimeType) -> FileAsset.PdfAsset::class.java
                    // The label is the raw mime type rather than a fixed name, so there is no map
                    // lookup and any string reaches this test.
                    FileUtil.isImage(mimeType) -> FileAsset.ImageAsset::class.java
                    else -> FileAsset.UnknownAsset::class.java
                }
            }
        )
        .add(
            PolymorphicAdapterFactory.of<OptionItem>(
                OPTION_ITEM_TYPE,
                mapOf(
                    TITLE_OPTION_ITEM to OptionItem.TypedOptionItem.TitleOptionItem::class.java,
                    CLIENT_MENU_OPTION_ITEM to OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem::class.java,
                    "SelectionsOptionItem" to OptionItem.SelectionsOptionItem::class.java,
                ),
            )
        )
        .add(
            PolymorphicAdapterFactory.of<OptionItem.TypedOptionItem>(
                OPTION_ITEM_TYPE,
                mapOf(
                    TITLE_OPTION_ITEM to OptionItem.TypedOptionItem.TitleOptionItem::class.java,
                    CLIENT_MENU_OPTION_ITEM to OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem::class.java,
                ),
            )
        )
        .add(
            PolymorphicAdapterFactory.of<TitleItem>(
                "titleItemType",
                mapOf(
                    "DefaultTitleItem" to TitleItem.DefaultTitleItem::class.java,
                    "TitleLinkItem" to TitleItem.TitleLinkItem::class.java,
                    "TitleImageItem" to TitleItem.TitleImageItem::class.java,
                    "TitleItemWithInteractions" to TitleItem.TitleItemWithInteractions::class.java,
                ),
            )
        )
        .add(
            PolymorphicAdapterFactory.of<Input>(
                "inputType",
                mapOf(
                    Input.InputType.TextInput.name to Input.TextInput::class.java,
                    Input.InputType.SelectInput.name to Input.SelectInput::class.java,
                    Input.InputType.DatePickerInput.name to Input.DatePickerInput::class.java,
                    Input.InputType.OptionPickerInput.name to Input.OptionPickerInput::class.java,
                ),
            )
        )
        .add(
            PolymorphicAdapterFactory.of<InputSection>(
                "sectionType",
                mapOf(InputSection.SectionType.SingleInputSection.name to InputSection.SingleInputSection::class.java),
            )
        )
        .add(
            PolymorphicAdapterFactory.of<InputValue>(
                "inputValueType",
                mapOf(
                    InputValue.InputValueType.SingleInputValue.name to InputValue.SingleInputValue::class.java,
                    InputValue.InputValueType.SelectedOptionsInputValue.name to InputValue.SelectedOptionsInputValue::class.java,
                ),
            )
        )
        .add(
            PolymorphicAdapterFactory.of<Value>(
                "valueType",
                mapOf(
                    Value.ValueType.TextValue.name to Value.TextValue::class.java,
                    Value.ValueType.IntegerValue.name to Value.IntegerValue::class.java,
                    Value.ValueType.DoubleValue.name to Value.DoubleValue::class.java,
                    Value.ValueType.DateValue.name to Value.DateValue::class.java,
                    Value.ValueType.DateTimeValue.name to Value.DateTimeValue::class.java,
                    Value.ValueType.UrlValue.name to Value.UrlValue::class.java,
                ),
            )
        )
        .add(
            PolymorphicAdapterFactory.of<FormResult>(
                "resultType",
                mapOf(
                    FormResult.FormResultType.FormRecordsResult.name to FormResult.FormRecordsResult::class.java,
                    FormResult.FormResultType.FormErrorResult.name to FormResult.FormErrorResult::class.java,
                ),
            )
        )
        .add(
            PolymorphicAdapterFactory.of<CitedDetails>(
                "citedDetailsType",
                mapOf(CitedDetailsType.InlineMetadata.name to CitedDetails.InlineMetadataCitedDetails::class.java),
            )
        )
        .add(
            PolymorphicAdapterFactory.of<CitedReference>(
                "citedReferenceType",
                mapOf(CitedReferenceType.Link.name to CitedReference.LinkCitedReference::class.java),
            )
        )
        .add(
            PolymorphicAdapterFactory<PreChatField>(PreChatField::class.java, "type", { it.type.name }) { type ->
                if (type == PreChatFieldType.ChoiceList.name) InternalChoiceListField::class.java else InternalPreChatField::class.java
            }
        )
        .add(implementation<Participant, CoreParticipant>())
        .add(implementation<ConversationEntry, CoreConversationEntry>())
        .add(implementation<Conversation, CoreConversation>())
        .add(implementation<TemplatedWebView, MutableTemplatedWebView>())
        .add(PlatformTypes)
        .add(NetworkError::class.java, NetworkErrorAdapter.nullSafe())
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * Six format bases share this key, each with its own map, so "Text" reads as TextFormat where
     * a StaticContentFormat is declared and as StreamingTextFormat where a
     * StreamingTokenMessageFormat is. On writing, formatType comes first, then the object's own
     * fields.
     */
    private const val FORMAT_TYPE = "formatType"
    /**
     * Shared by the OptionItem and TypedOptionItem factories, so the same optionItemType field
     * picks the class whichever of the two types a field is declared as.
     */
    private const val OPTION_ITEM_TYPE = "optionItemType"
    /**
     * Both option maps use this label and CLIENT_MENU_OPTION_ITEM for the same classes, so those
     * items carry one label under either factory. Only OptionItem knows "SelectionsOptionItem", so
     * that label fails with UnknownKind where TypedOptionItem is declared.
     */
    private const val TITLE_OPTION_ITEM = "TitleOptionItem"
    private const val CLIENT_MENU_OPTION_ITEM = "ParticipantClientMenuOptionItem"

    /**
     * Reads and writes the interface [I] as its one implementation [C].
     */
    private inline fun <reified I, reified C : I> implementation() = JsonAdapter.Factory { type, annotations, moshi ->
        if (annotations.isEmpty() && Types.getRawType(type) == I::class.java) moshi.adapter(C::class.java) else null
    }

    private object PlatformTypes {
        @ToJson
        fun uuidToJson(uuid: UUID): String = uuid.toString()

        /**
         * UUID.fromString throws for text that is not a UUID, which fails the read, and the error
         * does not carry UnknownKind, so even an EntryPayload is not turned into its fallback.
         */
        @FromJson
        fun uuidFromJson(uuid: String): UUID = UUID.fromString(uuid)

        @ToJson
        fun uriToJson(uri: Uri): String = uri.toString()

        /**
         * Uri.parse does not check its text, so any string reads as a Uri, and a bad one only
         * shows when it is used.
         */
        @FromJson
        fun uriFromJson(uri: String): Uri = Uri.parse(uri)
    }

    /**
     * A [NetworkError] as its message and code; the kind follows from the code.
     */
    private object NetworkErrorAdapter : JsonAdapter<NetworkError>() {
        /**
         * selectName matches names against this prebuilt list and returns the index, 0 for message
         * and 1 for code, or -1 for any other name; the branches in fromJson depend on this order.
         */
        private val options = JsonReader.Options.of("message", "code")

        /**
         * Fields may come in any order, be missing or be null; a missing one stays null and
         * reaches fromCode as null.
         */
        override fun fromJson(reader: JsonReader): NetworkError {
            var message: String? = null
            var code: Int? = null
            // JSON null never gets here, because the adapter is registered through nullSafe, which
            // answers null before beginObject.
            reader.beginObject()
            while (reader.hasNext()) {
                // A repeated name overwrites the earlier value, so code 1 followed by code 2 ends
                // with code 2.
                when (reader.selectName(options)) {
                    // Peeking keeps nextString from failing on a JSON null; a number here is read
                    // as its text, so 404 becomes "404".
                    0 -> message = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                    // nextInt also accepts numeric strings such as "500", but throws for 1.5 or
                    // for values outside the Int range.
                    1 -> code = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextInt()
                    else -> {
                        // selectName leaves an unmatched name unread, so it must be skipped before
                        // its value; other keys are ignored.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            // Consumes the closing brace so the caller's reader sits just after this object.
            reader.endObject()
            // Which kind of error results is left to fromCode, which gets both fields, nulls
            // included.
            return NetworkError.fromCode(message, code)
        }

        /**
         * Writes only message and code, always both and in that order; the kind is not written,
         * since reading derives it again from the code.
         */
        override fun toJson(writer: JsonWriter, value: NetworkError?) {
            writer.beginObject()
            // The !! holds because the nullSafe wrapper writes JSON null itself and never passes
            // null here.
            writer.name("message").value(value!!.message)
            writer.name("code").value(value.code)
            writer.endObject()
        }
    }
}
