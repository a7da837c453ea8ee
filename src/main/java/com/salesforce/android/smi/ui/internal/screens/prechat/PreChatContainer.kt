/*
 * Renders the pre-chat form, choosing between a fixed column for a form that holds only terms and
 * conditions and a scrolling list for everything else. The list shows the title, then the fields
 * sorted by their order, then any terms entry last. Each field is sent by its kind to a selection,
 * text or checkbox widget. Row position decides the keyboard action, so Next walks focus down the
 * form and Done on the last field clears it. SubmissionReceipt mode makes every widget read-only,
 * and isEnabled turns on display of validation errors.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions

import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.ui.internal.screens.prechat.components.PreChatTitle
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.PreChatCheckboxField
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.PreChatSelectionField
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.PreChatTextField
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.TermsAndConditionsField
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToKeyboardType
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

@Suppress("LongParameterList")
@Composable
internal fun PreChatFormContainer(
    modifier: Modifier = Modifier,
    visibleFields: List<FormField>,
    isEnabled: Boolean,
    viewMode: PreChatViewMode,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(all = SMIDimens.Padding.dp16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the first terms entry is kept, and any further ones are ignored. This is null when
        // the form has no terms, which sends rendering to the list layout.
        val termsAndConditionsField =
            visibleFields
                .filterIsInstance<TermsAndConditions>()
                .firstOrNull()

        // Only PreChatField entries reach the list, so any other FormField kind is left out.
        // sortedBy is stable, so fields with equal order keep their incoming sequence.
        val sortedFields =
            visibleFields
                .filterIsInstance<PreChatField>()
                .sortedBy { it.order }

        // A form holding only the terms and conditions uses a static layout instead of a list
        when {
            // The size check counts every visible field, not only sorted ones. For example, one
            // terms entry plus one text field gives size 2, so the list layout is used with the
            // text field first and the terms entry after it.
            visibleFields.size == 1 && termsAndConditionsField != null ->
                StaticColumnLayout(
                    mode = viewMode,
                    conditions = termsAndConditionsField,
                    isEnabled = isEnabled,
                )
            else ->
                LazyColumnLayout(
                    mode = viewMode,
                    isEnabled = isEnabled,
                    list = sortedFields,
                    conditions = termsAndConditionsField,
                )
        }
    }
}

@Composable
private fun StaticColumnLayout(
    mode: PreChatViewMode,
    conditions: TermsAndConditions,
    isEnabled: Boolean,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PreChatTitle(viewMode = mode)

        // The weighted spacer takes the height left over in the column, which pushes the terms
        // entry below the title toward the bottom. The test tag lets tests find this spacer.
        Spacer(
            modifier =
            Modifier
                .testTag("TERMS_ONLY_SPACER")
                .weight(1f),
        )

        TermsAndConditionsField(
            modifier = Modifier,
            termsAndConditions = conditions,
            isReadOnly = mode == PreChatViewMode.SubmissionReceipt,
            isEnabled = isEnabled,
        )
    }
}

@Suppress("LongParameterList", "ExperimentalFoundationApi")
@Composable
private fun LazyColumnLayout(
    mode: PreChatViewMode,
    conditions: TermsAndConditions?,
    isEnabled: Boolean,
    list: List<PreChatField>,
) {
    // Read once here and captured by every row's keyboard actions, so all rows move or clear focus
    // through the same manager.
    val focusManager = LocalFocusManager.current

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(all = SMIDimens.Padding.dp4),
    ) {
        item {
            PreChatTitle(viewMode = mode)
        }

        itemsIndexed(
            items = list,
        ) { i, field ->
            val imeAction =
                when {
                    // Receipt mode keeps the default action because the fields are read-only.
                    // Otherwise, with three fields (lastIndex 2), rows 0 and 1 get Next and row 2
                    // gets Done.
                    mode == PreChatViewMode.SubmissionReceipt -> ImeOptions.Default.imeAction
                    i < list.lastIndex -> ImeAction.Next
                    else -> ImeAction.Done
                }

            // Built for every row, but only text fields receive these actions. Selection and
            // checkbox fields get neither handler.
            val actions =
                KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) },
                    onDone = { focusManager.clearFocus() },
                )

            PreChatFieldItem(
                mode = mode,
                isEnabled = isEnabled,
                field = field,
                imeAction = imeAction,
                actions = actions,
            )
        }

        // Appended as the final list item so the terms always come after every sorted field.
        if (conditions != null) {
            item {
                TermsAndConditionsField(
                    termsAndConditions = conditions,
                    isReadOnly = mode == PreChatViewMode.SubmissionReceipt,
                    isEnabled = isEnabled,
                )
            }
        }
    }
}

/**
 * Picks the widget for one field. In receipt mode it passes the read-only flag, and it passes
 * isEnabled on as displayValidationErrors.
 */
@Composable
private fun PreChatFieldItem(
    mode: PreChatViewMode,
    isEnabled: Boolean,
    field: FormField,
    imeAction: ImeAction,
    actions: KeyboardActions,
) {
    // ChoiceListField is tested before the general PreChatField branch, so such an instance always
    // gets the selection widget. It still receives the keyboard type and IME action, but no
    // keyboard actions.
    when (field) {
        is ChoiceListField ->
            PreChatSelectionField(
                preChatField = field,
                readOnly = mode == PreChatViewMode.SubmissionReceipt,
                displayValidationErrors = isEnabled,
                imeOptions =
                ImeOptions.Default.copy(
                    keyboardType = field.mapToKeyboardType(),
                    imeAction = imeAction,
                ),
            )
        is PreChatField ->
            when (field.type) {
                // These types share one single-line text field whose keyboard type comes from
                // mapToKeyboardType. A ChoiceList-typed field that is not a ChoiceListField
                // instance also lands here.
                PreChatFieldType.Email,
                PreChatFieldType.Text,
                PreChatFieldType.Number,
                PreChatFieldType.Phone,
                PreChatFieldType.ChoiceList,
                ->
                    PreChatTextField(
                        preChatField = field,
                        readOnly = mode == PreChatViewMode.SubmissionReceipt,
                        displayValidationErrors = isEnabled,
                        keyboardActions = actions,
                        imeOptions =
                        ImeOptions.Default.copy(
                            singleLine = true,
                            keyboardType = field.mapToKeyboardType(),
                            imeAction = imeAction,
                        ),
                    )
                // Checkboxes take a disabled flag instead of read-only and get no IME settings.
                // Any other field type renders nothing.
                PreChatFieldType.Checkbox ->
                    PreChatCheckboxField(
                        preChatField = field,
                        disabled = mode == PreChatViewMode.SubmissionReceipt,
                        displayValidationErrors = isEnabled,
                    )
                else -> Unit
            }
        else -> Unit
    }
}
