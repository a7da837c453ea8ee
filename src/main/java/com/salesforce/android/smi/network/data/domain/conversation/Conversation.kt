package com.salesforce.android.smi.network.data.domain.conversation

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import java.util.UUID

/**
 * A conversation as stored on the device.
 *
 * The watermark entries are the newest entries read on each side; [lastEditedTime] is when the
 * pre-chat values were last changed.
 */
interface Conversation {
    val identifier: UUID
    val developerName: String
    val participants: List<Participant>?
    val createdAt: Long?
    val inboundHighWatermarkEntry: ConversationEntry?
    val outboundHighWatermarkEntry: ConversationEntry?
    val preChatFields: List<PreChatField>?
    val activeParticipants: List<Participant>
    val lastActivity: ConversationEntry?
    val preChatSubmissionTimestamp: Long?
    val termsAndConditions: TermsAndConditions?
    val unreadMessageCount: Int
    val lastEditedTime: Long?
    val entryList: List<ConversationEntry>?
}
