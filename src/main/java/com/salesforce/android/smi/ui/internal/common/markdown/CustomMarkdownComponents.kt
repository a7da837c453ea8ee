/*
 * Holds composable renderers for the markdown component set: paragraphs and tables are drawn by
 * internal composables, and ignored draws nothing.
 */
package com.salesforce.android.smi.ui.internal.common.markdown

import androidx.compose.runtime.Composable

import com.mikepenz.markdown.compose.components.MarkdownComponentModel
import com.salesforce.android.smi.ui.internal.common.markdown.components.InternalMarkdownParagraph
import com.salesforce.android.smi.ui.internal.common.markdown.components.InternalMarkdownTable

internal object CustomMarkdownComponents {
    /**
     * Renders the node's text out of the full markdown content, using the typography's paragraph
     * style.
     */
    val paragraph: @Composable (MarkdownComponentModel) -> Unit =
        { model ->
            InternalMarkdownParagraph(
                model.content,
                model.node,
                style = model.typography.paragraph,
            )
        }

    /**
     * Any element given this renderer produces no output at all.
     */
    val ignored: @Composable (MarkdownComponentModel) -> Unit =
        { /* Ignore this block completely */ }

    val table: @Composable (MarkdownComponentModel) -> Unit =
        { model ->
            InternalMarkdownTable(model = model)
        }
}
