/*
 * Renders one single-input form section above a footer with a back button, a progress bar and a
 * next-or-submit button, and sends every navigation through the caller's moveSection callback. The
 * container owns the section's validation error state. The forward button fills that state after
 * validating the section, and the state feeds both the section's display and an assertive
 * accessibility description. Moving forward happens only when validation returns no error, and
 * focus then returns to the container.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.screens.form.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

@Suppress("LongParameterList")
@Composable
internal fun FormMessageSectionContainer(
    modifier: Modifier = Modifier,
    progress: Float,
    moveSection: (SectionDirection) -> Unit,
    section: InputSection.SingleInputSection,
) {
    // Keyed on section, so each new section starts with no error shown; the forward button writes
    // this state and FormMessageSection reads it.
    val validationError = remember(section) { mutableStateOf<Input.ValidationError?>(null) }

    val view = LocalView.current
    val context = view.context
    // Builds the spoken error text from the input's label title and the mapped error message, and
    // rebuilds it on each recomposition as the error state changes.
    val liveRegionText = context.getString(
        R.string.smi_form_error_accessibility,
        section.input.label.title,
        validationError.value?.mapToString(view.context),
    )
    // A null submitForm counts as false, so the footer shows Next unless the section explicitly
    // marks itself as the submitting one.
    val submit = section.submitForm ?: false
    // Remembered without a key, so the same requester outlives section changes and stays attached
    // to this Column.
    val focusRequester = remember { FocusRequester() }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(SMIDimens.Padding.dp12)
            .background(MaterialTheme.branding.form.formBackground)
            .semantics {
                contentDescription = liveRegionText
                // An assertive live region makes accessibility services announce changes to this
                // description at once, interrupting other speech.
                liveRegion = LiveRegionMode.Assertive
            }
            .focusRequester(focusRequester),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp12),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Weight 1 gives the section all the height the footer row leaves, which keeps the footer
        // at the bottom.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            FormMessageSection(section = section, validationError = validationError.value)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp12),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ActionButton(
                text = stringResource(R.string.smi_form_message_footer_back),
                isLoading = false,
                backgroundColor = MaterialTheme.branding.form.formBackButton,
                contentColor = MaterialTheme.branding.form.formBackButtonText,
                contentPadding = PaddingValues(SMIDimens.Padding.dp4),
            ) {
                // Back moves without validating, so leaving a section backwards never records an
                // error.
                moveSection(SectionDirection.Back)
            }
            // Weight 1 lets the bar fill the width between the two buttons; progress is shown
            // exactly as passed in.
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                progress = { progress },
                color = MaterialTheme.branding.form.formProgressBarForeground,
                trackColor = MaterialTheme.branding.form.formCellIconBackgroundDisabled,
            )
            // The callback stores each validation result in the container's state, which also
            // clears the state when validation passes.
            FormProgressButton(submit, section, moveSection, focusRequester) {
                validationError.value = it
            }
        }
    }
}

@Composable
private fun FormProgressButton(
    submitForm: Boolean,
    section: InputSection,
    moveSection: (SectionDirection) -> Unit,
    focusRequester: FocusRequester,
    onValidationError: (Input.ValidationError?) -> Unit,
) {
    // One flag picks both colors and the label; for example, submitForm true gives the submit
    // colors and Submit text.
    val backgroundColor = if (submitForm) {
        MaterialTheme.branding.form.formSubmitButton
    } else {
        MaterialTheme.branding.form.formNextButton
    }
    val contentColor = if (submitForm) {
        MaterialTheme.branding.form.formSubmitButtonText
    } else {
        MaterialTheme.branding.form.formNextButtonText
    }

    val primaryBottomBarButtonText = if (submitForm) {
        stringResource(R.string.smi_form_message_footer_submit)
    } else {
        stringResource(R.string.smi_form_message_footer_next)
    }
    ActionButton(
        text = primaryBottomBarButtonText,
        isLoading = false,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        enabled = true,
        contentPadding = PaddingValues(SMIDimens.Padding.dp4),
    ) {
        // The result is reported before branching, so a failed check shows its error and a passing
        // one clears any earlier error.
        val validationError = section.validate()
        onValidationError(validationError)
        // Only a null result moves on; any error keeps the user on this section.
        if (validationError == null) {
            if (submitForm) {
                moveSection(SectionDirection.Submit)
            } else {
                moveSection(SectionDirection.Next)
            }
            // After the move, focus goes back to the container, whose semantics carry the
            // live-region description.
            focusRequester.requestFocus()
        }
    }
}
