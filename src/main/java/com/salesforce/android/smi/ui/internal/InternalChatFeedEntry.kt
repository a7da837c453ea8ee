/*
 * Three subclasses without members wrap a ConversationEntry as a
 * ChatFeedEntry.ConversationEntryModel, so callers can tell them apart only by type, for instance
 * in an exhaustive when.
 */
package com.salesforce.android.smi.ui.internal

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.ui.ChatFeedEntry

internal sealed class InternalChatFeedEntry(entry: ConversationEntry) : ChatFeedEntry.ConversationEntryModel(entry) {
    class AutomatedEntryModel(entry: ConversationEntry) : InternalChatFeedEntry(entry)
    class ComposedEntryModel(entry: ConversationEntry) : InternalChatFeedEntry(entry)
    class IgnoredEntryModel(entry: ConversationEntry) : InternalChatFeedEntry(entry)
}
