package com.salesforce.android.smi.ui.internal.common.domain.extensions

import com.salesforce.android.smi.network.data.domain.conversation.Conversation

/**
 * False when preChatFields is null, empty, or every field is hidden.
 */
internal val Conversation.hasVisiblePreChat: Boolean
    get() = preChatFields?.any { !it.isHidden } == true

/**
 * One field with non-empty input is enough; null or empty fields give false.
 */
internal val Conversation.hasCompletedFields: Boolean
    get() = preChatFields?.any { it.userInput.isNotEmpty() } == true

/**
 * Returns `true` if terms and conditions are enabled for this [Conversation].
 * Returns `false` if terms and conditions are not defined or not enabled.
 *
 * @return True if terms and conditions are enabled for this [Conversation].
 */
public fun Conversation.isTermsAndConditionsEnabled(): Boolean = termsAndConditions?.isTermsAndConditionsEnabled == true
