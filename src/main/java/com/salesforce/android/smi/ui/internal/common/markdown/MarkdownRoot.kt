/*
 * Renders chat message markdown in Compose, picking colors, typography and components by whether
 * the message was sent or received. MarkdownRoot reads branding values from the theme and passes
 * them to DefaultMarkdownRoot, which calls the library Markdown composable with the GFM flavour,
 * an image transformer and an uncapped table width. defaultMarkdownColors and
 * defaultMarkdownTypography read LocalTextStyle and MaterialTheme during composition, so they must
 * be called from a composable and follow the surrounding text style.
 */
package com.salesforce.android.smi.ui.internal.common.markdown

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.mikepenz.markdown.compose.Markdown
import com.mikepenz.markdown.compose.components.MarkdownComponents
import com.mikepenz.markdown.m3.markdownColor
import com.mikepenz.markdown.m3.markdownTypography
import com.mikepenz.markdown.model.MarkdownAnnotator
import com.mikepenz.markdown.model.MarkdownColors
import com.mikepenz.markdown.model.markdownDimens
import com.mikepenz.markdown.model.MarkdownTypography
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.MarkdownImageTransformer
import com.salesforce.android.smi.ui.internal.theme.branding

import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor

/**
 * isSent decides the whole style: sent content gets the text-only component set, and received
 * content gets branding colors and the default component set.
 */
@Composable
fun MarkdownRoot(
    modifier: Modifier = Modifier,
    content: String,
    isSent: Boolean,
) {
    if (isSent) {
        // The code background is the current text color at 10% alpha, so it tints relative to the
        // bubble text; opaque white text, for example, gives white at alpha 0.10. Links and code
        // both use the sent bubble text color.
        DefaultMarkdownRoot(
            modifier = modifier,
            content = content,
            colors = defaultMarkdownColors(
                codeBackground = LocalTextStyle.current.color.copy(alpha = .10f),
            ),
            typography = defaultMarkdownTypography(
                linkColor = MaterialTheme.branding.chatFeed.sentBubbleText,
                codeColor = MaterialTheme.branding.chatFeed.sentBubbleText,
            ),
            components = internalLocalMarkdownComponents(),
        )
    } else {
        // No components argument is passed, so internalMarkdownComponents applies; tableBackground
        // Unspecified here matches the parameter default.
        DefaultMarkdownRoot(
            modifier = modifier,
            content = content,
            colors = defaultMarkdownColors(
                codeBackground = MaterialTheme.branding.chatFeed.receivedMarkdownCodeBackground,
                dividerColor = MaterialTheme.branding.chatFeed.receivedMarkdownHorizontalRule,
                tableBackground = Color.Unspecified,
            ),
            typography = defaultMarkdownTypography(
                linkColor = MaterialTheme.branding.chatFeed.receivedMarkdownLinkText,
                codeColor = MaterialTheme.branding.chatFeed.receivedMarkdownCodeText,
            ),
        )
    }
}

/**
 * The annotator default refers to the earlier typography parameter, so a caller passing a custom
 * typography also changes the default annotator.
 */
@Composable
fun DefaultMarkdownRoot(
    modifier: Modifier = Modifier,
    content: String,
    colors: MarkdownColors = defaultMarkdownColors(),
    typography: MarkdownTypography = defaultMarkdownTypography(),
    /**
     * Apply default annotator if not provided
     */
    annotator: MarkdownAnnotator = internalMarkdownAnnotator(typography = typography),
    /**
     * Apply default components if not provided
     */
    components: MarkdownComponents = internalMarkdownComponents(),
) {
    // GFMFlavourDescriptor enables GitHub-flavoured syntax such as tables, and a tableMaxWidth of
    // Int.MAX_VALUE dp leaves table width effectively uncapped.
    Markdown(
        content = content,
        colors = colors,
        typography = typography,
        modifier = modifier,
        flavour = GFMFlavourDescriptor(),
        imageTransformer = MarkdownImageTransformer,
        dimens = markdownDimens(
            tableMaxWidth = Int.MAX_VALUE.dp,
        ),
        annotator = annotator,
        components = components,
    )
}

/**
 * Text and divider default to the ambient text color at the call site, while all three backgrounds
 * default to Color.Unspecified.
 */
@Composable
fun defaultMarkdownColors(
    text: Color = LocalTextStyle.current.color,
    codeBackground: Color = Color.Unspecified,
    inlineCodeBackground: Color = Color.Unspecified,
    dividerColor: Color = LocalTextStyle.current.color,
    tableBackground: Color = Color.Unspecified,
): MarkdownColors {
    return markdownColor(
        /**
         * inline text
         */
        text = text,

        /**
         * Background for markdown code blocks
         */
        codeBackground = codeBackground,

        inlineCodeBackground = inlineCodeBackground,

        /**
         * horizontal divider
         */
        dividerColor = dividerColor,

        tableBackground = tableBackground,
    )
}

/**
 * Links default to the branding common URL color, and code defaults to the ambient text color.
 */
@Composable
fun defaultMarkdownTypography(
    linkColor: Color = MaterialTheme.branding.common.urlText,
    codeColor: Color = LocalTextStyle.current.color,
): MarkdownTypography {
    // h1 to h3 map to headline sizes and h4 to h6 to title sizes. Body, paragraph, list and table
    // roles reuse LocalTextStyle so markdown matches surrounding text, and code and inline code
    // share bodyMedium in monospace with codeColor.
    return markdownTypography(
        h1 = MaterialTheme.typography.headlineLarge,
        h2 = MaterialTheme.typography.headlineMedium,
        h3 = MaterialTheme.typography.headlineSmall,
        h4 = MaterialTheme.typography.titleLarge,
        h5 = MaterialTheme.typography.titleMedium,
        h6 = MaterialTheme.typography.titleSmall,
        text = LocalTextStyle.current,
        code = MaterialTheme.typography.bodyMedium.copy(
            color = codeColor,
            fontFamily = FontFamily.Monospace,
        ),
        inlineCode = MaterialTheme.typography.bodyMedium.copy(
            color = codeColor,
            fontFamily = FontFamily.Monospace,
        ),
        paragraph = LocalTextStyle.current,
        ordered = LocalTextStyle.current,
        bullet = LocalTextStyle.current,
        list = LocalTextStyle.current,
        textLink = TextLinkStyles(
            LocalTextStyle.current.copy(
                color = linkColor,
                fontWeight = FontWeight.Normal,
                textDecoration = TextDecoration.Underline,
            ).toSpanStyle()
        ),
        table = LocalTextStyle.current,
    )
}
