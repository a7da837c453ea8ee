/*
 * Draws a vertical list of outlined option buttons, one per item, and an optional validation error
 * message below them. Selection is not stored here: the caller passes in the selected items, each
 * button compares by optionId, and a tap only reports the item through the callback. The
 * single-item overload turns a nullable choice into a zero- or one-element list and delegates to
 * the list version, so both share one layout.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.ValidationError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem.TypedOptionItem.TitleOptionItem
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.screens.form.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Renders every option in order. With empty optionItems only the error text, if any, is drawn.
 * Tapping an already selected item still calls onItemSelected with it, so the caller decides
 * whether that deselects it, keeps it or swaps it.
 */
@Composable
internal fun FormOptionPicker(
    optionItems: List<TitleOptionItem>,
    selectedOptionItems: List<TitleOptionItem>,
    error: ValidationError?,
    icon: Painter = MaterialTheme.icons.check,
    onItemSelected: (item: TitleOptionItem) -> Unit,
) {
    // selectableGroup marks the column as one group of selectable children for accessibility
    // services, which pairs with the per-button selected semantics below.
    Column(
        Modifier.selectableGroup(),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
        horizontalAlignment = Alignment.Start,
    ) {
        // Selection is matched on optionId, not object equality, so a different instance with the
        // same id counts as selected. For options A, B and C with selected [B], only B gets the
        // selected border and the check icon; duplicates in the selected list change nothing.
        optionItems.forEach { item ->

            val isSelected = selectedOptionItems.any { it.optionId == item.optionId }
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                OutlinedButton(
                    onClick = { onItemSelected(item) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(SMIDimens.zero)
                        .semantics {
                            // Exposes the selected state to accessibility services, since the
                            // border colour and the icon are only visual cues.
                            selected = isSelected
                        },
                    shape = RoundedCornerShape(SMIDimens.Radius.dp4),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = MaterialTheme.branding.form.formOptionButtonBackground,
                    ),
                    border = BorderStroke(
                        SMIDimens.Stroke.dp1,
                        getSelectionColor(isSelected),
                    ),
                ) {
                    // weight(1f) lets the title take all width left after the fixed icon column,
                    // so long titles wrap instead of pushing the icon out.
                    Column(
                        modifier = Modifier.weight(1f).padding(SMIDimens.Padding.dp16),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = item.titleItem.title,
                            color = MaterialTheme.branding.form.formOptionButtonText,
                            textAlign = TextAlign.Start,
                        )
                    }

                    // Button content is laid out in a row, so the weighted title column pushes the
                    // check icon column to the far end after the title.
                    Column(
                        Modifier
                            .fillMaxHeight()
                            .width(SMIDimens.Icon.dp24),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End,
                    ) {
                        // The icon column keeps its fixed width even when unselected, so titles
                        // keep the same width whether or not their option is selected.
                        if (isSelected) {
                            val accessibilityIconLabel = stringResource(id = R.string.smi_carousel_selected_icon_accessibility)
                            Icon(
                                painter = icon,
                                contentDescription = accessibilityIconLabel,
                                modifier = Modifier.width(SMIDimens.Icon.dp24).height(SMIDimens.Icon.dp24),
                                tint = MaterialTheme.branding.form.formOptionButtonIcon.tintable(icon),
                            )
                        }
                    }
                }
            }
        }
        // The error is turned into text with the current Android context; a null error, or a null
        // result from the mapping, shows no message.
        val errorMessage = error?.mapToString(LocalContext.current)

        if (errorMessage != null) {
            Text(
                text = errorMessage,
                color = MaterialTheme.branding.form.formOptionTextError,
            )
        }
    }
}

/**
 * Single-choice form of the picker. A null item means nothing is selected.
 */
@Composable
internal fun FormOptionPicker(
    optionItems: List<TitleOptionItem>,
    item: TitleOptionItem?,
    error: ValidationError?,
    icon: Painter = MaterialTheme.icons.check,
    onItemSelected: (item: TitleOptionItem) -> Unit,
) {
    // listOfNotNull gives an empty list for null and a one-element list otherwise, which is what
    // the multi-selection version expects.
    FormOptionPicker(
        optionItems = optionItems,
        selectedOptionItems = listOfNotNull(item),
        error = error,
        icon = icon,
        onItemSelected = onItemSelected,
    )
}

/**
 * Picks the border colour from the form branding: the selected border colour for chosen options
 * and the default border colour for the rest.
 */
@Composable
private fun getSelectionColor(isSelected: Boolean) = when (isSelected) {
    true -> MaterialTheme.branding.form.formOptionButtonBorderSelected

    false -> MaterialTheme.branding.form.formOptionButtonBorder
}
