/*
 * Renders a prechat terms-and-conditions entry as one column: an optional markdown label in the
 * branding prechat text color, then a checkbox when the field is required. The column merges its
 * children's semantics and sets one spoken description from the field's checked state, so a screen
 * reader announces an accepted or not-accepted summary for the whole block. isEnabled and
 * isReadOnly are used only by the checkbox.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.markdown.DefaultMarkdownRoot
import com.salesforce.android.smi.ui.internal.screens.prechat.components.FormCheckbox
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Terms and Conditions prechat field.
 *
 * The label is shown whenever it is set; the checkbox is shown only when
 * [TermsAndConditions.isTermsAndConditionsRequired] returns true.
 */
@Suppress("KDocUnresolvedReference")
@Composable
internal fun TermsAndConditionsField(
    modifier: Modifier = Modifier,
    termsAndConditions: TermsAndConditions,
    isEnabled: Boolean = false,
    isReadOnly: Boolean = false
) {
    val components = LocalViewComponents.current
    val context = LocalContext.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {

                // The description follows isChecked, not the label text, so the merged column
                // speaks only the acceptance state.
                contentDescription = if (termsAndConditions.isChecked) {
                    context.getString(R.string.smi_terms_and_conditions_accepted_accessibility)
                } else {
                    context.getString(R.string.smi_terms_and_conditions_not_accepted_accessibility)
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Copying the label to a local lets the null check smart-cast it for the markdown calls
        // below.
        val termsAndConditionsLabel = termsAndConditions.label
        if (termsAndConditionsLabel != null) {
            // The lambda passed to the injected MarkdownContent renders the label with bodyMedium
            // text in the branding prechat color, supplied as the local text style for
            // DefaultMarkdownRoot.
            components.MarkdownContent(termsAndConditionsLabel) {
                CompositionLocalProvider(
                    LocalTextStyle provides MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.branding.preChat.prechatText
                    )
                ) {
                    DefaultMarkdownRoot(content = termsAndConditionsLabel)
                }
            }
        }

        // Comparing with true means a null value, like false, leaves the checkbox out.
        if (termsAndConditions.isTermsAndConditionsRequired == true) {
            // validateOnChange follows isEnabled and isDisabled follows isReadOnly, so a read-only
            // form still shows the box, but disabled.
            FormCheckbox(
                termsAndConditions,
                validateOnChange = isEnabled,
                isDisabled = isReadOnly
            )
        }
    }
}
