/*
 * Builds both stores for one deployment when constructed and holds them for the life of this
 * object.
 */
package com.salesforce.android.smi.database.storage

import android.content.Context
import com.salesforce.android.smi.database.ConversationEntryStore
import com.salesforce.android.smi.database.ConversationStorage
import com.salesforce.android.smi.database.ConversationStore

/**
 * The conversation store of one deployment and the entry store that saves through it.
 */
internal class InternalConversationStorage(
    context: Context,
    organizationId: String,
    developerName: String,
) : ConversationStorage {
    /**
     * Must stay above conversationEntryStore. Property initializers run top to bottom, and that
     * store is built from this one, which would still be null if the two were swapped.
     */
    override val conversationStore: ConversationStore =
        InternalConversationStore.create(context, organizationId, developerName)

    override val conversationEntryStore: ConversationEntryStore =
        InternalConversationEntryStore.create(context, conversationStore)
}
