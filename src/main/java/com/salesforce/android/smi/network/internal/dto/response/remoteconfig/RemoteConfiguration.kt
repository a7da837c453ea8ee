package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

/**
 * The deployment's settings from the server: its pre-chat forms, terms and conditions, and the
 * message shown in place of the chat when it is not available.
 */
data class RemoteConfiguration(
    val forms: List<PreChatConfiguration> = emptyList(),
    val termsAndConditions: TermsAndConditions? = null,
    val fallbackMessage: String? = null,
)
