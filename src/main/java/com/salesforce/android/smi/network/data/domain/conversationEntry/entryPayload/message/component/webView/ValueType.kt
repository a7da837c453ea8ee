/*
 * Types of survey parameter value, distinct from the form Value.ValueType.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView

enum class ValueType {
    TextValue
}
