/*
 * A named parameter of a web view survey, with its typed value.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView

data class SurveyParameter(
    val name: String,
    val value: SurveyParameterValue,
)
