/*
 * Converts conversation entries between the domain model and the Room database rows that store
 * them. On the way in, mapToDatabaseConversationEntry flattens a ConversationEntry into one
 * DatabaseConversationEntry, filing streaming tokens under the identifier of the message they
 * target. On the way out, mapToCoreConversationEntry rebuilds a CoreConversationEntry from a row
 * and its related rows. It works out the status from read timestamps and the current clock, and
 * builds the payload by entry type, mapping message formats and one level of replies. When related
 * data is missing, it falls back to UnknownEntryPayload or to empty default content instead of
 * failing.
 */
package com.salesforce.android.smi.database.mapper

import com.salesforce.android.smi.database.mapper.entryPayload.component.mapToAttachment
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapToRichLink
import com.salesforce.android.smi.database.mapper.entryPayload.component.asModel
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapDatabaseToOptionItemsList
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapDatabaseToSelectionsOptionItemsList
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapToCarouselFormat
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapToWebView
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseNetworkError
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntriesWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessageWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.asModel
import com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenMessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime

import java.util.Date

/**
 * Maps one stored token to its domain form, or to null when a field its token type needs is null.
 * The when has no else branch, so it compiles only while it covers every StreamingTokenType.
 */
private fun mapToStreamingToken(token: DatabaseStreamingToken): StreamingToken? {
    return when (token.tokenType) {
        StreamingTokenType.MessageStreamingToken -> {
            // The nullable properties are copied into local values through the Pair so the null
            // check below can smart-cast them to non-null types.
            token.run { Pair(targetMessageIdentifier, text) }.let { (targetMessageId, streamText) ->
                if (targetMessageId == null || streamText == null) {
                    null
                } else {
                    // The stored text is wrapped as StreamingTextFormat, the only message format
                    // built here for streaming tokens.
                    StreamingToken.MessageStreamingToken(token.sequenceNumber, token.timestamp, targetMessageId, StreamingTokenMessageFormat.StreamingTextFormat(streamText))
                }
            }
        }
        StreamingTokenType.StreamingTokenValidation -> {
            // A validation token needs both a target message and a validation result, and drops
            // the text.
            token.run { Pair(targetMessageIdentifier, streamingTokenValidationResult) }.let { (messageId, streamingTokenValidationResult) ->
                if (messageId == null || streamingTokenValidationResult == null) {
                    null
                } else {
                    StreamingToken.StreamingTokenValidation(token.sequenceNumber, token.timestamp, messageId, streamingTokenValidationResult)
                }
            }
        }
    }
}

/**
 * Flattens a domain entry into a single row. isDirty is passed through unchanged to the row.
 */
fun mapToDatabaseConversationEntry(input: ConversationEntry, isDirty: Boolean): DatabaseConversationEntry {
    // Is null for every payload that is not a streaming token, which sends the identifier to the
    // else branch below.
    val streamingTokenPayload = input.payload as? EntryPayload.StreamingTokenPayload
    // Streaming tokens are stored under the identifier of the message they target
    val identifier = when (val streamingToken = streamingTokenPayload?.streamingToken) {
        is StreamingToken.MessageStreamingToken -> streamingToken.targetMessageIdentifier
        is StreamingToken.StreamingTokenValidation -> streamingToken.targetMessageIdentifier
        else -> input.identifier
    }
    // Only a CoreConversationEntry carries a transcript timestamp, and streaming tokens never
    // store one. Because the Read rules in generateConversationEntryStatus need a non-null
    // transcript timestamp, streaming-token rows can never be reported as Read by those rules.
    val transcriptedTimestamp = if (streamingTokenPayload == null) {
        (input as? CoreConversationEntry)?.transcriptedTimestamp
    } else {
        null
    }
    // The arguments are positional up to isDirty, so their order must match the
    // DatabaseConversationEntry constructor.
    return DatabaseConversationEntry(
        input.senderDisplayName,
        input.conversationId,
        identifier,
        input.entryType,
        transcriptedTimestamp,
        input.timestamp,
        input.status,
        if (input.status == ConversationEntryStatus.Error) {
            // An error is stored only when the status is Error, and either part may be null. For
            // example, an Error entry with a null error is stored as DatabaseNetworkError(null,
            // null). Errors on entries with any other status are discarded.
            DatabaseNetworkError(input.error?.message, input.error?.code)
        } else {
            null
        },
        input.entryId,
        isDirty = isDirty
    )
}

/**
 * Rebuilds the domain entry from a row joined with its sender and payload rows. The returned
 * status is derived rather than copied, and the two read timestamps may be null when no read
 * position is known.
 */
fun mapToCoreConversationEntry(
    input: DatabaseConversationEntryWithRelated,
    lastOutgoingReadTimestamp: Long?,
    lastIncomingReadTimestamp: Long?
): CoreConversationEntry {
    return CoreConversationEntry(
        input.conversationEntry.senderDisplayName,
        input.conversationEntry.conversationId,
        mapToParticipant(input.sender),
        mapToAbstractEntry(input),
        input.conversationEntry.entryType,
        input.conversationEntry.identifier,
        input.conversationEntry.transcriptedTimestamp,
        input.conversationEntry.timestamp,
        generateConversationEntryStatus(input.conversationEntry, lastOutgoingReadTimestamp, lastIncomingReadTimestamp, input.sender.isLocal),
        mapToNetworkError(input.conversationEntry)
    )
}

/**
 * Returns the same object as mapToCoreConversationEntry, typed as the ConversationEntry interface.
 */
fun mapToConversationEntry(
    input: DatabaseConversationEntryWithRelated,
    lastOutgoingReadTimestamp: Long?,
    lastIncomingReadTimestamp: Long?
): ConversationEntry {
    return mapToCoreConversationEntry(input, lastOutgoingReadTimestamp, lastIncomingReadTimestamp)
}

/**
 * Derives the status to report, checking the cases in order. Both Read rules come first, so an
 * entry already covered by a read position shows as Read whatever its stored status. The result
 * depends on the current clock and is only returned; the stored status is not changed here.
 */
private fun generateConversationEntryStatus(
    entry: DatabaseConversationEntry,
    lastOutgoingReadTimestamp: Long?,
    lastIncomingReadTimestamp: Long?,
    isLocal: Boolean
): ConversationEntryStatus {
    val transcriptedTimestamp = entry.transcriptedTimestamp
    return when {
        // The comparison is inclusive. A local entry transcribed at 1500 with
        // lastOutgoingReadTimestamp 1500 counts as Read, while one at 1501 falls through to the
        // later rules.
        isLocal && transcriptedTimestamp != null && lastOutgoingReadTimestamp != null && transcriptedTimestamp <= lastOutgoingReadTimestamp -> ConversationEntryStatus.Read
        // Entries from other participants are checked against the incoming read position instead
        // of the outgoing one.
        !isLocal && transcriptedTimestamp != null && lastIncomingReadTimestamp != null && transcriptedTimestamp <= lastIncomingReadTimestamp -> ConversationEntryStatus.Read
        // A local entry still sending after 5 seconds without a transcript timestamp is treated as failed
        isLocal && transcriptedTimestamp == null && entry.status == ConversationEntryStatus.Sending && Date().time - entry.timestamp > 5000L -> ConversationEntryStatus.Error
        else -> entry.status
    }
}

/**
 * Returns null when no error was stored. Otherwise NetworkError.fromCode builds the error from the
 * stored message and code, either of which may be null.
 */
private fun mapToNetworkError(entry: DatabaseConversationEntry): NetworkError? {
    return entry.error?.let { NetworkError.fromCode(it.errorMessage, it.errorCode) }
}

/**
 * Chooses the payload from the stored entry type. Each branch yields null when its related row is
 * absent, and that null is turned into UnknownEntryPayload at the end, so this function never
 * returns null.
 */
private fun mapToAbstractEntry(related: DatabaseConversationEntryWithRelated): EntryPayload {
    val payload = when (related.conversationEntry.entryType) {
        ConversationEntryType.Message -> {
            related.abstractMessage?.let {
                // The payload id is the row's entryId, while the message inside uses the row
                // identifier. The related reply row is mapped along with the message.
                EntryPayload.MessagePayload(
                    id = related.conversationEntry.entryId,
                    abstractMessage = mapToAbstractMessage(
                        related = it,
                        reply = related.reply,
                        identifier = related.conversationEntry.identifier
                    ),
                    messageReason = it.base.messageReason,
                )
            }
        }
        ConversationEntryType.RoutingResult -> {
            related.routingResult?.let {
                EntryPayload.RoutingResultPayload(
                    id = it.id,
                    recordId = it.recordId,
                    failureType = it.failureType,
                    routingType = it.routingType,
                    failureReason = it.failureReason,
                    estimatedWaitTime = it.estimatedWaitTime ?: EstimatedWaitTime()
                )
            }
        }
        ConversationEntryType.RoutingWorkResult -> {
            related.routingWorkResult?.let {
                EntryPayload.RoutingWorkResultPayload(
                    id = it.id,
                    workType = it.workType,
                )
            }
        }
        ConversationEntryType.ParticipantChanged -> {
            related.entries?.let {
                // The payload takes the entry id from the parent row, not from the related
                // entries.
                mapToEntries(related.conversationEntry.entryId, it)
            }
        }
        ConversationEntryType.StreamingToken -> {
            // Tokens are sorted by descending sequence number, so the first one is the newest. For
            // example, tokens numbered 3, 1 and 2 become 3, 2, 1, and token 3 becomes the
            // payload's main token while all three are kept as the list. If every token is dropped
            // as invalid, the empty list yields null and the entry falls back to unknown.
            related.relatedStreamingTokens?.let { mapToStreamingToken(it) }?.let { streamingTokens ->
                streamingTokens.firstOrNull()?.let {
                    EntryPayload.StreamingTokenPayload(
                        related.conversationEntry.entryId,
                        it,
                        streamingTokens
                    )
                }
            }
        }
        // Entry types not listed here fall to else and end up as UnknownEntryPayload through the
        // fallback below.
        ConversationEntryType.UnknownEntry -> EntryPayload.UnknownEntryPayload(id = related.conversationEntry.entryId)
        else -> null
    }

    return payload ?: EntryPayload.UnknownEntryPayload(id = related.conversationEntry.entryId)
}

private fun mapToStreamingToken(list: List<DatabaseStreamingToken>): List<StreamingToken> {
    // Tokens missing a required field are removed before sorting, so the list holds only valid
    // tokens.
    return mapList(list) { mapToStreamingToken(it) }.filterNotNull().sortedByDescending { it.sequenceNumber }
}

/**
 * Builds a message by matching the stored format type against each format family. The recursive
 * calls for the reply pass no reply of their own, so only one level of reply is mapped. Each
 * message takes the given identifier as its id, and a reply takes its own entryId.
 */
private fun mapToAbstractMessage(
    related: DatabaseMessageWithRelated,
    reply: DatabaseMessageWithRelated? = null,
    identifier: String
): Message {
    return when (val formatType = related.base.formatType) {
        is StaticContentFormat.StaticContentFormatType -> {
            Message.StaticContentMessage(
                id = identifier,
                inReplyToMessageId = related.base.inReplyToMessageId,
                content = when (formatType) {
                    StaticContentFormat.StaticContentFormatType.Text -> {
                        // Missing text becomes an empty string, and the stored citations are
                        // attached to the text.
                        StaticContentFormat.TextFormat(text = related.base.text ?: "", citationContent = related.citations.asModel())
                    }
                    StaticContentFormat.StaticContentFormatType.Attachments -> {
                        // There is only one related attachment row, so the attachment list holds
                        // at most one element, and it is empty when that row is absent.
                        StaticContentFormat.AttachmentsFormat(text = related.base.text, attachments = related.attachment?.let { listOf(mapToAttachment(it)) } ?: emptyList())
                    }
                    StaticContentFormat.StaticContentFormatType.RichLink -> {
                        related.richLink?.let { mapToRichLink(it, related.base.text.orEmpty()) } ?: StaticContentFormat.TextFormat(text = related.base.text ?: "") // Falls back to plain text when no rich link can be mapped
                    }
                    StaticContentFormat.StaticContentFormatType.WebView -> {
                        related.webView?.let { mapToWebView(it) } ?: StaticContentFormat.TextFormat(text = related.base.text ?: "") // Falls back to plain text when no web view can be mapped
                    }
                },
                reply = reply?.let {
                    mapToAbstractMessage(
                        related = it,
                        identifier = it.base.entryId
                    )
                }
            )
        }
        is ChoicesFormat.ChoicesFormatType -> {
            Message.ChoicesMessage(
                id = identifier,
                inReplyToMessageId = related.base.inReplyToMessageId,
                content = when (formatType) {
                    ChoicesFormat.ChoicesFormatType.Buttons -> {
                        // The option items are keyed by the message identifier, and missing
                        // choices give an empty list rather than null.
                        ChoicesFormat.DisplayableOptionsFormat(optionItems = (related.choices?.let { mapDatabaseToOptionItemsList(identifier, it) }).orEmpty(), text = related.base.text  ?: "")
                    }
                    ChoicesFormat.ChoicesFormatType.QuickReplies -> {
                        ChoicesFormat.QuickRepliesFormat(optionItems = (related.choices?.let { mapDatabaseToOptionItemsList(identifier, it) }).orEmpty(), text = related.base.text  ?: "")
                    }
                    ChoicesFormat.ChoicesFormatType.Carousel -> {
                        // The carousel row is passed as it is, and may be null, to
                        // mapToCarouselFormat.
                        mapToCarouselFormat(identifier, related.carousel)
                    }
                },
                reply = reply?.let {
                    mapToAbstractMessage(
                        related = it,
                        identifier = it.base.entryId
                    )
                }
            )
        }
        is ChoicesResponseFormat.ChoicesResponseFormatType -> {
            // Selections is the only response type handled here, and as an expression this when
            // must cover every ChoicesResponseFormatType.
            when (formatType) {
                ChoicesResponseFormat.ChoicesResponseFormatType.Selections -> {
                    Message.ChoicesResponseMessage(
                        id = identifier,
                        inReplyToMessageId = related.base.inReplyToMessageId,
                        content = ChoicesResponseFormat.ChoicesResponseSelectionsFormat(
                            selectedOptions = related.base.inReplyToMessageId?.let { inReplyToMessageId ->
                                related.choicesResponse?.let { mapDatabaseToSelectionsOptionItemsList(inReplyToMessageId, it) }
                            }.orEmpty()
                        ),
                        reply = reply?.let { mapToAbstractMessage(
                            related = it,
                            identifier = it.base.entryId
                        )
                        }
                    )
                }
            }
        }
        is FormFormat.FormFormatType -> {
            when (formatType) {
                FormFormat.FormFormatType.Inputs -> {
                    Message.FormMessage(
                        id = identifier,
                        inReplyToMessageId = related.base.inReplyToMessageId,
                        content = related.form?.asModel() ?: FormFormat.InputsFormat(
                            formTitle = TitleItem.DefaultTitleItem(title = ""),
                            message = TitleItem.DefaultTitleItem(title = ""),
                            sections = emptyList(),
                            images = emptyList()
                        ),
                        reply = reply?.let { mapToAbstractMessage(
                            related = it,
                            identifier = it.base.entryId,
                        ) }
                    )
                }
            }
        }
        is FormResponseFormat.FormResponseFormatType -> {
            when (formatType) {
                FormResponseFormat.FormResponseFormatType.Inputs -> {
                    Message.FormResponseMessage(
                        id = identifier,
                        inReplyToMessageId = related.base.inReplyToMessageId,
                        content = FormResponseFormat.InputsFormResponseFormat(
                            formTitle = TitleItem.DefaultTitleItem(
                                title = related.formResponse?.base?.formTitle ?: ""
                            ),
                            inputValues = related.formResponse?.inputs.asModel()
                        ),
                        reply = reply?.let {
                            mapToAbstractMessage(
                                related = it,
                                identifier = it.base.entryId
                            )
                        }
                    )
                }
                FormResponseFormat.FormResponseFormatType.Result -> {
                    // Picks the result by its stored result type. An unknown or missing type, or
                    // no form response at all, gives a record result with no records. For example,
                    // a response whose base is null maps to FormRecordsResult(emptyList()).
                    val result = related.formResponse?.let { formResponse ->
                        when (formResponse.base?.resultType) {
                            FormResult.FormResultType.FormRecordsResult -> {
                                FormResult.FormRecordsResult(records = formResponse.records.asModel())
                            }
                            FormResult.FormResultType.FormErrorResult -> {
                                FormResult.FormErrorResult(errors = formResponse.errors.asModel())
                            }
                            else -> null
                        }
                    } ?: FormResult.FormRecordsResult(records = emptyList())

                    Message.FormResponseMessage(
                        id = identifier,
                        inReplyToMessageId = related.base.inReplyToMessageId,
                        content = FormResponseFormat.ResultFormResponseFormat(result = result),
                        reply = reply?.let {
                            mapToAbstractMessage(
                                related = it,
                                identifier = it.base.entryId
                        ) }
                    )
                }
            }
        }
    }
}

/**
 * Turns each related entry row into a ParticipantChangedEntry that keeps the row's operation,
 * display name and mapped participant, and wraps the list in a single payload under the parent
 * entry id.
 */
private fun mapToEntries(entryId: String, list: List<DatabaseEntriesWithRelated>): EntryPayload.ParticipantChangedPayload {
    return mapList(list) {
        ParticipantChangedEntry(
            participant = mapToParticipant(it.participant),
            operation = it.base.operation,
            displayName = it.base.displayName
        )
    }.let {
        EntryPayload.ParticipantChangedPayload(
            id = entryId,
            entries = it
        )
    }
}
