/*
 * Flattens a message payload into one DatabaseMessage row. It picks a message type, a format type
 * and the text to keep from the runtime class of the payload's content. The single function first
 * reads the reply-to id from the abstract message and then switches on the content. The payload's
 * messageReason and id and the caller's entryId go into every branch unchanged.
 */
package com.salesforce.android.smi.database.mapper.entryPayload.message

import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessage
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

/**
 * Arguments are positional, so in every branch they must follow DatabaseMessage's constructor
 * order: entry id, message type, format type, text, reply-to id, reason, payload id. Only the kind
 * of content and its text are kept here. Options, attachments, links and form inputs are not
 * copied by this function.
 */
internal fun mapToDatabaseMessage(entryId: String, input: EntryPayload.MessagePayload): DatabaseMessage {
    // Read once before the switch so that every branch stores the same reply-to id, whatever the
    // content type.
    val inReplyToMessageId = input.abstractMessage.inReplyToMessageId

    // This is an expression with no else branch, so Kotlin requires it to cover every subtype of
    // the content's type. A new format class fails to compile until it gets a branch here.
    // Smart-casting lets the text-bearing branches read content.text. Text is content.text for
    // displayable options, quick replies, attachments and plain text. It is null for carousel,
    // selections and the three form kinds, and an empty string for rich links and web views.
    // Example: QuickRepliesFormat with text "Yes?" gives ChoicesMessage, QuickReplies, "Yes?";
    // DisplayableOptionsFormat gets format type Buttons.
    return when (val content = input.abstractMessage.content) {
        is ChoicesFormat.DisplayableOptionsFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.ChoicesMessage,
            ChoicesFormat.ChoicesFormatType.Buttons,
            content.text,
            inReplyToMessageId,
            input.messageReason,
            input.id
        )
        is ChoicesFormat.QuickRepliesFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.ChoicesMessage,
            ChoicesFormat.ChoicesFormatType.QuickReplies,
            content.text,
            inReplyToMessageId,
            input.messageReason,
            input.id
        )
        is ChoicesFormat.CarouselFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.ChoicesMessage,
            ChoicesFormat.ChoicesFormatType.Carousel,
            null,
            inReplyToMessageId,
            input.messageReason,
            input.id
        )
        is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.ChoicesResponseMessage,
            ChoicesResponseFormat.ChoicesResponseFormatType.Selections,
            null,
            inReplyToMessageId,
            input.messageReason,
            input.id
        )
        is StaticContentFormat.AttachmentsFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.StaticContentMessage,
            StaticContentFormat.StaticContentFormatType.Attachments,
            content.text,
            inReplyToMessageId,
            input.messageReason,
            input.id
        )
        is StaticContentFormat.RichLinkFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.StaticContentMessage,
            StaticContentFormat.StaticContentFormatType.RichLink,
            "",
            inReplyToMessageId,
            input.messageReason,
            input.id
        )
        is StaticContentFormat.TextFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.StaticContentMessage,
            StaticContentFormat.StaticContentFormatType.Text,
            content.text,
            inReplyToMessageId,
            input.messageReason,
            input.id
        )
        is StaticContentFormat.WebViewFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.StaticContentMessage,
            StaticContentFormat.StaticContentFormatType.WebView,
            "",
            inReplyToMessageId,
            input.messageReason,
            input.id
        )
        is FormFormat.InputsFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.FormMessage,
            FormFormat.FormFormatType.Inputs,
            null,
            inReplyToMessageId,
            input.messageReason,
            input.id
        )
        is FormResponseFormat.InputsFormResponseFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.FormResponseMessage,
            FormResponseFormat.FormResponseFormatType.Inputs,
            null,
            inReplyToMessageId,
            input.messageReason,
            input.id
        )
        is FormResponseFormat.ResultFormResponseFormat -> DatabaseMessage(
            entryId,
            Message.ConversationEntryMessageType.FormResponseMessage,
            FormResponseFormat.FormResponseFormatType.Result,
            null,
            inReplyToMessageId,
            input.messageReason,
            input.id
        )
    }
}
