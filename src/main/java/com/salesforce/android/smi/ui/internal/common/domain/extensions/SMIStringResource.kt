package com.salesforce.android.smi.ui.internal.common.domain.extensions

/**
 * This is internal implementation to enable two text label.
 */
data class SMIStringResource(
    val primaryText: String,
    val secondaryText: String? = null
) {
    companion object {
        /**
         * Wraps the string as primary text, leaving secondary text null.
         */
        val String.toStringResource
            get() = SMIStringResource(this)
    }
}
