package com.salesforce.android.smi.database

/**
 * The stores of one deployment (organization and developer name).
 */
interface ConversationStorage {
    val conversationStore: ConversationStore
    val conversationEntryStore: ConversationEntryStore
}
