package com.salesforce.android.smi.core

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

/**
 * Fills the hidden pre-chat fields before they are sent with a new conversation.
 */
public interface PreChatValuesProvider {
    public suspend fun setValues(preChatFields: List<@JvmSuppressWildcards PreChatField>): List<@JvmSuppressWildcards PreChatField>
}
