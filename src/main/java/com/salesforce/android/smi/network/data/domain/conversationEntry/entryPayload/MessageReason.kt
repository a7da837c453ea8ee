package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

/**
 * Why the server sent a message other than an agent's or user's own words.
 */
enum class MessageReason {
    AutomatedResponse,
    Consent
}
