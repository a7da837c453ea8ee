/*
 * Builds one annotated string for a markdown paragraph node and passes it to the library's
 * MarkdownText. The given TextStyle is applied twice: once as an outer span around all annotations
 * and once as the text style of MarkdownText.
 */
package com.salesforce.android.smi.ui.internal.common.markdown.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import com.mikepenz.markdown.annotator.annotatorSettings
import com.mikepenz.markdown.annotator.buildMarkdownAnnotatedString
import com.mikepenz.markdown.compose.LocalMarkdownTypography
import com.mikepenz.markdown.compose.elements.MarkdownText
import com.salesforce.android.smi.ui.internal.common.markdown.appendPhoneAndEmail
import org.intellij.markdown.ast.ASTNode

/**
 * Just like the library's markdownParagraph, but also annotates phone numbers and e-mail addresses.
 */
@Composable
internal fun InternalMarkdownParagraph(
    content: String,
    node: ASTNode,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalMarkdownTypography.current.paragraph,
) {
    val annotatorSettings = annotatorSettings()
    val string = buildAnnotatedString {
        // The paragraph style is pushed before anything is added, so every span the two calls
        // below add nests inside it. The pop at the end closes it.
        pushStyle(style.toSpanStyle())
        // Runs on the same builder and annotator settings before the library's annotator, so
        // whatever it adds comes ahead of the library's output in the string.
        appendPhoneAndEmail(content, node, annotatorSettings)
        buildMarkdownAnnotatedString(content, node, annotatorSettings)
        pop()
    }
    MarkdownText(content = string, modifier = modifier, style = style)
}
