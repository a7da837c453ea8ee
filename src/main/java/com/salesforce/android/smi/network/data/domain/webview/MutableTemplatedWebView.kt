/*
 * A TemplatedWebView that builds its formattedUri from baseUrl and its parameters, storing the
 * result in the mutable property.
 */
package com.salesforce.android.smi.network.data.domain.webview

import android.net.Uri
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.SurveyParameter

data class MutableTemplatedWebView(
    override val title: TitleItem,
    override val baseUrl: String,
    override val parameters: List<SurveyParameter>? = null,
    override var formattedUri: Uri? = null,
) : TemplatedWebView {

    /**
     * Sets [formattedUri] to [baseUrl] with each parameter as a query parameter.
     */
    fun constructUri(): Uri? {
        // Null parameters leave the parsed baseUrl as it is; otherwise each name and textValue is
        // appended, encoded, in list order after any query the base already has, and a repeated
        // name appears twice.
        formattedUri = parameters.orEmpty()
            .fold(Uri.parse(baseUrl).buildUpon()) { builder, parameter ->
                builder.appendQueryParameter(parameter.name, parameter.value.textValue)
            }
            .build()
        return formattedUri
    }
}
