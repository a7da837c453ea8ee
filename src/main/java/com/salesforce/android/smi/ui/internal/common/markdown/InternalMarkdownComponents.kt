/*
 * Builds two component sets for the markdown renderer. The first swaps in custom paragraph and
 * table renderers over the library defaults. The second routes text and every block kind to the
 * library's text component and replaces line ends with an ignored component. MarkdownRoot uses the
 * second set for sent messages, while DefaultMarkdownRoot falls back to the first.
 */
package com.salesforce.android.smi.ui.internal.common.markdown

import com.mikepenz.markdown.compose.components.CurrentComponentsBridge
import com.mikepenz.markdown.compose.components.MarkdownComponents
import com.mikepenz.markdown.compose.components.markdownComponents

/**
 * Default markdown components with custom paragraph and table rendering.
 */
fun internalMarkdownComponents(): MarkdownComponents {
    // Only paragraph and table are overridden; every other element keeps the default that
    // markdownComponents supplies.
    return markdownComponents(
        paragraph = CustomMarkdownComponents.paragraph,
        table = CustomMarkdownComponents.table,
    )
}

/**
 * Renders every element except paragraphs as plain text and ignores line ends.
 */
fun internalLocalMarkdownComponents(): MarkdownComponents {
    // Headings, lists, code, quotes, images, rules, tables and checkboxes all map to one text
    // component, so none of them gets its own layout component; setting custom to null leaves no
    // custom element handling.
    return markdownComponents(
        paragraph = CustomMarkdownComponents.paragraph,
        eol = CustomMarkdownComponents.ignored,
        text = CurrentComponentsBridge.text,
        codeFence = CurrentComponentsBridge.text,
        codeBlock = CurrentComponentsBridge.text,
        heading1 = CurrentComponentsBridge.text,
        heading2 = CurrentComponentsBridge.text,
        heading3 = CurrentComponentsBridge.text,
        heading4 = CurrentComponentsBridge.text,
        heading5 = CurrentComponentsBridge.text,
        heading6 = CurrentComponentsBridge.text,
        setextHeading1 = CurrentComponentsBridge.text,
        setextHeading2 = CurrentComponentsBridge.text,
        blockQuote = CurrentComponentsBridge.text,
        orderedList = CurrentComponentsBridge.text,
        unorderedList = CurrentComponentsBridge.text,
        image = CurrentComponentsBridge.text,
        horizontalRule = CurrentComponentsBridge.text,
        table = CurrentComponentsBridge.text,
        checkbox = CurrentComponentsBridge.text,
        custom = null,
    )
}
