/*
 * Declares what a conversation options screen reads and triggers: the conversation and the paged
 * chat feed as state flows, sending an option reply, and a suspending call that ends the session.
 */
package com.salesforce.android.smi.ui.internal.screens.options

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState

import kotlinx.coroutines.flow.StateFlow

internal interface ConversationOptionsRouteShared {
    val conversation: StateFlow<Result<Conversation?>>

    fun sendReply(optionItem: OptionItem)

    val pagedItems: StateFlow<ChatFeedPagingState>

    suspend fun endSession()
}
