/*
 * Models messages with fixed content: plain text with optional citations, file attachments, a rich
 * link, or a templated web view. Each case reports its StaticContentFormatType, and the enum's
 * companion maps a stored name back to a constant. WebViewFormat forwards every TemplatedWebView
 * member to the object it wraps, and its second constructor builds that object from raw parts.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import android.net.Uri
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.SurveyParameter
import com.salesforce.android.smi.network.data.domain.webview.MutableTemplatedWebView
import com.salesforce.android.smi.network.data.domain.webview.TemplatedWebView
import com.squareup.moshi.JsonClass

sealed interface StaticContentFormat : MessageFormat {
    override val formatType: StaticContentFormatType

    enum class StaticContentFormatType : MessageFormat.FormatType {
        Text,
        Attachments,
        RichLink,
        WebView;

        companion object : MessageFormat.FormatType.EnumValueTypeHelper<StaticContentFormatType> {
            /**
             * Exact, case-sensitive name match; "RichLink" gives RichLink, "Richlink" gives null.
             */
            override fun enumValueOfOrNull(name: String): StaticContentFormatType? = entries.firstOrNull { it.name == name }
        }
    }

    /**
     * citationContent is null when the text cites nothing; its claim offsets refer to positions in
     * text.
     */
    data class TextFormat(
        val text: String,
        val citationContent: CitationContent? = null,
    ) : StaticContentFormat {
        override val formatType: StaticContentFormatType
            get() = StaticContentFormatType.Text
    }

    /**
     * text is optional; attachments may mix image, PDF and unknown assets, whose transient local
     * file fields are not serialized.
     */
    @JsonClass(generateAdapter = true)
    data class AttachmentsFormat(
        val text: String? = null,
        val attachments: List<FileAsset>,
    ) : StaticContentFormat {
        override val formatType: StaticContentFormatType
            get() = StaticContentFormatType.Attachments
    }

    /**
     * image defaults to null, and a RichLinkImage can be built with a generated id and empty name
     * and type.
     */
    @JsonClass(generateAdapter = true)
    data class RichLinkFormat(
        val image: FileAsset.ImageAsset.RichLinkImage? = null,
        val linkItem: LinkItem,
        val text: String? = null,
    ) : StaticContentFormat {
        override val formatType: StaticContentFormatType
            get() = StaticContentFormatType.RichLink
    }

    /**
     * A web page (e.g. a survey) built from a base URL and parameters.
     */
    class WebViewFormat(val templatedWebView: TemplatedWebView) : StaticContentFormat, TemplatedWebView by templatedWebView {

        /**
         * Wraps the raw parts in a MutableTemplatedWebView; its arguments take title before
         * baseUrl, unlike this constructor, so keep the order straight when changing either.
         */
        constructor(baseUrl: String, title: TitleItem, parameters: List<SurveyParameter>?, formattedUri: Uri? = null) :
            this(MutableTemplatedWebView(title, baseUrl, parameters, formattedUri))

        override val formatType: StaticContentFormatType
            get() = StaticContentFormatType.WebView
    }
}
