/*
 * Flat, storable form of the terms-and-conditions state, built from the domain object by the
 * secondary constructor.
 */
package com.salesforce.android.smi.database.room.model.prechat

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

/**
 * Embedded in DatabaseConversation.
 */
data class DatabaseTermsAndConditions(
    val isTermsAndConditionsEnabled: Boolean,
    val isTermsAndConditionsRequired: Boolean?,
    val label: String?,
    val isChecked: Boolean,
    val errorType: PreChatErrorType,
) {
    /**
     * Comparing with true keeps the enabled flag non-null, so any value other than true is stored
     * as false. The other four fields are copied as they are.
     */
    constructor(termsAndConditions: TermsAndConditions) : this(
        termsAndConditions.isTermsAndConditionsEnabled == true,
        termsAndConditions.isTermsAndConditionsRequired,
        termsAndConditions.label,
        termsAndConditions.isChecked,
        termsAndConditions.errorType,
    )
}
