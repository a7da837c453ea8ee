package com.salesforce.android.smi.network.data.domain.webview

import android.net.Uri
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.SurveyParameter

/**
 * A web page given as a base URL and parameters; [formattedUri] is the page to open.
 */
interface TemplatedWebView {
    val title: TitleItem
    val baseUrl: String
    val parameters: List<SurveyParameter>?
    val formattedUri: Uri?
}
