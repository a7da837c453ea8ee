/*
 * Renders a GFM table node as a vertical sequence of Compose rows. The table function walks the
 * node's children and hands header and row nodes to TableRow. TableRow lays out each cell as an
 * equally weighted paragraph. Every node is read against the same full markdown source string,
 * passed down unchanged from the component model.
 */
package com.salesforce.android.smi.ui.internal.common.markdown.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.mikepenz.markdown.compose.components.MarkdownComponentModel
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.intellij.markdown.flavours.gfm.GFMTokenTypes

/**
 * Just like the library's markdownTable, but renders cells with [InternalMarkdownParagraph].
 */
@Composable
internal fun InternalMarkdownTable(model: MarkdownComponentModel) {
    // Only HEADER and ROW children produce output, in source order. Any other child type draws
    // nothing.
    model.node.children.forEach { child ->
        when (child.type) {
            GFMElementTypes.HEADER -> {
                TableRow(content = model.content, node = child, header = true)
            }
            GFMElementTypes.ROW -> {
                TableRow(content = model.content, node = child, header = false)
            }
            else -> {
                // Nothing
            }
        }
    }
}

@Composable
private fun TableRow(content: String, node: ASTNode, header: Boolean = false) {
    // The header row uses the inherited text style made bold. Body rows use the inherited style as
    // is.
    val style = if (header) {
        LocalTextStyle.current.copy(fontWeight = FontWeight.Bold)
    } else {
        LocalTextStyle.current
    }
    // Each body row gets a divider above it, which places a line between consecutive body rows.
    if (!header) {
        HorizontalDivider()
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
        verticalAlignment = Alignment.Top,
    ) {
        // Only CELL children are rendered. Any other child type in the row is skipped.
        node.children.forEach { child ->
            when (child.type) {
                GFMTokenTypes.CELL -> {
                    // With weight(1f) on every cell, the cells split the row width equally after
                    // the 4dp gaps. For example, three cells share the width minus 8dp. Text
                    // alignment is forced to Start whatever the inherited style says.
                    InternalMarkdownParagraph(
                        content = content,
                        node = child,
                        modifier = Modifier.weight(1f),
                        style = style.copy(textAlign = TextAlign.Start),
                    )
                }
                else -> {
                    // Nothing
                }
            }
        }
    }
    // The header gets its divider below it rather than above it.
    if (header) {
        HorizontalDivider()
    }
}
