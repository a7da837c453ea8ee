/*
 * A terms-and-conditions form field whose only state is isChecked, seen through userInput as the
 * string "true" or "false".
 */
package com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions

import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType

/**
 * The terms the user must accept first, when enabled; [userInput] is "true" once checked.
 */
data class TermsAndConditions(
    val isTermsAndConditionsEnabled: Boolean? = null,
    val isTermsAndConditionsRequired: Boolean? = null,
    val label: String? = null,
) : FormField {
    var isChecked: Boolean = false

    override var errorType: PreChatErrorType = PreChatErrorType.None

    override var userInput: String
        get() = isChecked.toString()
        set(value) {
            // Only exactly "true" checks the box; "True", "yes" or an empty string uncheck it.
            isChecked = value == "true"
        }

    /**
     * Only an explicit true for isTermsAndConditionsRequired raises the error; null counts as not
     * required, so an unchecked box then passes.
     */
    override fun validate(): PreChatErrorType =
        if (isTermsAndConditionsRequired == true && !isChecked) PreChatErrorType.RequiresTermsAccepted else PreChatErrorType.None
}
