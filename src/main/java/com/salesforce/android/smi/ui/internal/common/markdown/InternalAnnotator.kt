/*
 * Builds the markdown annotator and its helpers. The annotate callback returns true for nodes it
 * fully handles, which are line ends and images, and false so that the default inline handling
 * processes everything else. Paragraphs first get link annotations for phone numbers and email
 * addresses that Android Linkify finds in whitespace-collapsed text. Images become inline content
 * under a fixed id that carries the destination URL, which a depth-first search finds. The
 * appendPhoneAndEmail overloads all call the TextLinkStyles-and-listener version, and the
 * UriHandler overload opens each Url annotation through that handler.
 */
package com.salesforce.android.smi.ui.internal.common.markdown

import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.core.text.util.LinkifyCompat

import com.mikepenz.markdown.annotator.AnnotatorSettings
import com.mikepenz.markdown.model.MarkdownAnnotator
import com.mikepenz.markdown.model.MarkdownTypography
import com.mikepenz.markdown.model.markdownAnnotator
import com.mikepenz.markdown.utils.getUnescapedTextInNode
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode

/**
 * A Markdown Annotator that inline link images and convert email/phone link.
 *
 * @param typography The Typography that is applied
 * @param handler The [UriHandler] used to open URIs
 *
 * @return [MarkdownAnnotator]
 */

@Composable
internal fun internalMarkdownAnnotator(
    typography: MarkdownTypography,
    handler: UriHandler = LocalUriHandler.current,
): MarkdownAnnotator =
    markdownAnnotator(
        annotate = { content, child ->
            when {
                // Line ends become a literal newline and are marked handled, so default handling
                // skips them.
                child.type == MarkdownTokenTypes.EOL -> {
                    append('\n')
                    true
                }

                // Only adds link annotations over phone and email ranges; returning false lets the
                // default path append the paragraph's text.
                child.type == MarkdownElementTypes.PARAGRAPH -> {
                    appendPhoneAndEmail(content, child, typography.textLink, handler)
                    // process children below with inline renderer
                    false
                }
                // transform image to inline content
                child.type == MarkdownElementTypes.IMAGE -> {
                    // A line height of SMIDimens.Size.dp256 in sp reserves vertical room for the
                    // inline image placeholder.
                    withStyle(ParagraphStyle(lineHeight = TextUnit(SMIDimens.Size.dp256.value, TextUnitType.Sp))) {
                        child
                            .findChildOfTypeRecursive(MarkdownElementTypes.LINK_DESTINATION)
                            ?.let {
                                // The destination URL becomes the alternate text, which Compose
                                // passes to the inline content registered under this id.
                                appendInlineContent("MARKDOWN_IMAGE_URL", it.getUnescapedTextInNode(content))
                            }
                        // withStyle requires a non-null result, and the safe-call chain above
                        // yields Unit?, so Unit is returned explicitly. With no destination
                        // nothing is appended, yet the node still counts as handled.
                        Unit
                    }
                    // processed
                    true
                }
                else -> {
                    // not processed
                    false
                }
            }
        },
    )

/**
 * Recursively search for [type].
 */
private fun ASTNode.findChildOfTypeRecursive(type: IElementType): ASTNode? {
    // Depth-first pre-order search: each child is tested before its own subtree, so the first
    // match in document order wins. The receiver itself is never tested, and null means there is
    // no match.
    for (child in children) {
        if (child.type == type) {
            return child
        }
        val result = child.findChildOfTypeRecursive(type)
        if (result != null) {
            return result
        }
    }
    return null
}

/**
 * Annotates Phone and Email strings.
 */
internal fun AnnotatedString.Builder.appendPhoneAndEmail(
    content: String,
    node: ASTNode,
    style: TextLinkStyles,
    listener: LinkInteractionListener?,
) {
    val text =
        node.getUnescapedTextInNode(content).replace("""\s{2,}""".toRegex(), " ").let {
            SpannableString.valueOf(it)
        }

    // Link phone numbers and email addresses
    LinkifyCompat.addLinks(text, Linkify.PHONE_NUMBERS or Linkify.EMAIL_ADDRESSES)

    // Linkify marks each match with a URLSpan whose url carries its scheme, such as mailto: or
    // tel:.
    val linkSpans = text.getSpans(0, text.length, URLSpan::class.java)
    for (span in linkSpans) {
        // Clamping turns a detached span's -1 into 0 and keeps end from preceding start; the
        // offsets index the collapsed text and go to addLink unchanged.
        val start = text.getSpanStart(span).coerceIn(0, text.length)
        val end = text.getSpanEnd(span).coerceIn(start, text.length)
        addLink(
            LinkAnnotation.Url(
                url = span.url,
                styles = style,
                linkInteractionListener = listener,
            ),
            start = start,
            end = end,
        )
    }
}

/**
 * Annotates Phone and Email strings.
 */
internal fun AnnotatedString.Builder.appendPhoneAndEmail(
    content: String,
    node: ASTNode,
    annotatorSettings: AnnotatorSettings,
) = appendPhoneAndEmail(
    content,
    node,
    annotatorSettings.linkTextSpanStyle,
    annotatorSettings.linkInteractionListener,
)

/**
 * Annotates Phone and Email strings.
 */
internal fun AnnotatedString.Builder.appendPhoneAndEmail(
    content: String,
    node: ASTNode,
    style: TextLinkStyles,
    uriHandler: UriHandler,
) = appendPhoneAndEmail(
    content,
    node,
    style,
    LinkInteractionListener { if (it is LinkAnnotation.Url) it.url?.let(uriHandler::openUri) },
)
