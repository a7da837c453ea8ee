/*
 * Converts web view content between the domain WebViewFormat and its DatabaseWebView row. On
 * write, survey parameters collapse into a name-to-text map and the title keeps only its text. On
 * read, that map is expanded back into parameters that are all typed as text values.
 */
package com.salesforce.android.smi.database.mapper.entryPayload.component

import com.salesforce.android.smi.common.internal.util.URLUtils
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.SurveyParameter
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.SurveyParameterValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.ValueType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

/**
 * The entry id fills both id and parentEntryId. Path parameters are always stored empty.
 */
internal fun mapToDatabaseWebView(entryId: String, input: StaticContentFormat.WebViewFormat): DatabaseWebView {
    return DatabaseWebView(
        id = entryId,
        title = input.title.title,
        url = with(URLUtils) { input.baseUrl.toUriOrNull },
        queryParams = input.parameters.mapToDatabaseParameters(),
        pathParams = mapOf(),
        parentEntryId = entryId,
        formattedUrl = input.templatedWebView.formattedUri
    )
}

private fun List<SurveyParameter>?.mapToDatabaseParameters(): Map<String, String> {
    // associate keeps the last pair for a repeated name, so two parameters named q with values a
    // and b store only q to b; a null list stores an empty map.
    return this?.associate {
        // Only the text value is kept; the value's type is not stored.
        it.name to it.value.textValue
    } ?: emptyMap()
}

internal fun mapToWebView(input: DatabaseWebView): StaticContentFormat.WebViewFormat {
    return StaticContentFormat.WebViewFormat(
        baseUrl = input.url.toString(),
        title = TitleItem.DefaultTitleItem(title = input.title),
        parameters = input.queryParams.mapToSurveyParameters(),
        formattedUri = input.formattedUrl
    )
}

private fun Map<String, String>.mapToSurveyParameters(): List<SurveyParameter> {
    // Every restored parameter is marked ValueType.TextValue regardless of how it was typed before
    // saving, and parameters come back in the map's iteration order.
    return map {
        SurveyParameter(
            name = it.key,
            value = SurveyParameterValue(ValueType.TextValue, it.value)
        )
    }
}
