package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

/**
 * @property allowEndChat The user may end the conversation from the options.
 */
data class ConversationOptionsConfiguration(
    val allowEndChat: Boolean = true
)
