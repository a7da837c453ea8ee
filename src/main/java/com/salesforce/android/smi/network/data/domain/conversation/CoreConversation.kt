/*
 * Plain data implementation of Conversation. Only the identifier and developer name are required;
 * every other property defaults to null, an empty list or zero, so a new conversation can be built
 * from just those two. As a data class, its equality and copy cover all fourteen properties.
 */
package com.salesforce.android.smi.network.data.domain.conversation

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import java.util.UUID

/**
 * activeParticipants defaults to an empty list rather than null, unlike participants.
 */
data class CoreConversation(
    override val identifier: UUID,
    override val developerName: String,
    override val participants: List<Participant>? = null,
    override val createdAt: Long? = null,
    override val inboundHighWatermarkEntry: ConversationEntry? = null,
    override val outboundHighWatermarkEntry: ConversationEntry? = null,
    override val preChatFields: List<PreChatField>? = null,
    override val activeParticipants: List<Participant> = emptyList(),
    override val lastActivity: ConversationEntry? = null,
    override val preChatSubmissionTimestamp: Long? = null,
    override val termsAndConditions: TermsAndConditions? = null,
    override val unreadMessageCount: Int = 0,
    override val lastEditedTime: Long? = null,
    override val entryList: List<ConversationEntry>? = null,
) : Conversation
