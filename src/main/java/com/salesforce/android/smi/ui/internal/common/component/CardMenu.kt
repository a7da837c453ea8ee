/*
 * Compose pieces for a rounded menu card. CardMenu draws a full-width card whose padded column
 * scrolls only when isScrollable is true, and the caller supplies the rows through its ColumnScope
 * content. CardMenuItem rows are text buttons. The string-resource overload resolves its text and
 * forwards its arguments to the String overload, which does the drawing. Each row tracks its own
 * press state and can emit a divider right after itself, so several rows in one column end up
 * separated by lines.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * A structure to support display menu card
 * this only handles proper card structure including margin, and scrollable content,
 * and it is hoisted the content data and its structure to the caller.
 */
@Composable
fun CardMenu(
    modifier: Modifier = Modifier,
    isScrollable: Boolean = false,
    colors: CardColors = CardDefaults.cardColors(
        containerColor = MaterialTheme.branding.common.cardBackground,
    ),
    content: @Composable ColumnScope.() -> Unit,
) {
    // The scroll state is remembered even when scrolling is disabled, so the column always gets
    // the same state object across recompositions.
    val scrollState = rememberScrollState()
    Card(modifier = modifier.fillMaxWidth(), shape = RoundedCornerShape(SMIDimens.Radius.dp16), colors = colors) {
        // The 16dp horizontal padding is applied inside the card, so rows and their dividers are
        // inset from the card's edges rather than touching them.
        Column(
            modifier = Modifier
                .padding(horizontal = SMIDimens.Padding.dp16)
                .verticalScroll(scrollState, enabled = isScrollable),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Content runs in this column's scope, so each row and its divider stack vertically
            // and are centered horizontally.
            content()
        }
    }
}

/**
 * An item within [CardMenu]
 * Card Menu Item will consist of a text and optional leading and trailing icon.
 * You can use the [onClick] event to display feedback to the user
 *  You can take advantage of the [modifier] to update parameters to composable
 *  such as color, shape and size for example.
 *  You can display divider using [hideDivider]
 */
@Composable
fun CardMenuItem(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    leadingIcon: @Composable() (() -> Unit)? = null,
    trailingIcon: @Composable() (() -> Unit)? = null,
    onClick: () -> Unit,
    hideDivider: Boolean = false,
    textAlign: TextAlign = TextAlign.Center,
    style: TextStyle = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Normal),
    colors: ButtonColors = ButtonDefaults.textButtonColors(
        contentColor = MaterialTheme.branding.common.ctaButtonsText,
    ),
) {
    // pressedColor is not forwarded here, so items built from a string resource always get the
    // Unspecified default.
    CardMenuItem(
        modifier = modifier,
        text = stringResource(id = textRes),
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        onClick = onClick,
        hideDivider = hideDivider,
        textAlign = textAlign,
        style = style,
        colors = colors)
}

@Composable
fun CardMenuItem(
    modifier: Modifier = Modifier,
    text: String,
    leadingIcon: @Composable() (() -> Unit)? = null,
    trailingIcon: @Composable() (() -> Unit)? = null,
    onClick: () -> Unit,
    hideDivider: Boolean = false,
    textAlign: TextAlign = TextAlign.Center,
    style: TextStyle = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Normal),
    colors: ButtonColors = ButtonDefaults.textButtonColors(
        contentColor = MaterialTheme.branding.common.ctaButtonsText,
    ),
    pressedColor: Color = Color.Unspecified,
) {
    // One remembered source is both handed to the TextButton and observed here. A new instance on
    // each recomposition would drop the tracked press.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed: Boolean by interactionSource.collectIsPressedAsState()

    // The press background is appended after the caller's modifier chain. It is applied only while
    // isPressed is true and drops away on release.
    val buttonModifier = if (isPressed) {
        modifier.background(pressedColor)
    } else {
        modifier
    }
    // The corner radius matches the 16dp radius CardMenu uses for the card itself.
    val shape = RoundedCornerShape(SMIDimens.Radius.dp16)

    TextButton(
        onClick = onClick,
        modifier = buttonModifier,
        shape = shape,
        interactionSource = interactionSource,
        colors = colors
    ) {
        // Because of SpaceBetween and the text's weight of 1f, the text takes all the width the
        // icons leave, which pushes the leading icon to the start and the trailing icon to the
        // end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SMIDimens.Padding.dp4),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When an icon is null nothing is emitted, so the text widens to fill the freed space.
            leadingIcon?.invoke()
            Text(
                text = text,
                modifier = Modifier.weight(weight = 1f, fill = true),
                textAlign = textAlign,
                style = style,
            )
            trailingIcon?.invoke()
        }
    }
    // The divider is emitted outside the button, in the caller's layout scope, so it sits below
    // the row and is not part of its clickable area.
    if (!hideDivider) {
        HorizontalDivider(
            thickness = SMIDimens.Stroke.dp1,
        )
    }
}
