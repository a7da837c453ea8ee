/*
 * Renders one section of a form in Compose. Only single-input sections draw anything: a centered
 * title with a required marker when the input demands it, an optional hint, and the input itself
 * inside a scrollable box. One scroll state is moved from two places, a global layout listener on
 * the hosting view and a callback handed to the input, and both jump it to the end when more
 * content lies below. A keyed effect moves focus to the title each time a different input appears.
 * Any other section type draws nothing.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components

import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.screens.form.components.inputs.FormSingleInput
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Displays a single section of an active form.
 *
 * @param modifier: [Modifier] Modifier to be associated with the [FormMessageSection] title.
 * @param section: [InputSection] Section of the form to display.
 * @param validationError: [Input.ValidationError] Associated form validation error.
 *
 */
@Composable
fun FormMessageSection(
    modifier: Modifier = Modifier,
    section: InputSection,
    validationError: Input.ValidationError?,
) {
    // The layout listener and the input's callback both move this state, so the box is pinned to
    // its bottom edge whenever either fires.
    val contentScroll = rememberScrollState()
    // Scrolls launched here belong to this composition and are cancelled when it leaves.
    val coroutineScope = rememberCoroutineScope()
    val view = LocalView.current
    val observer = view.viewTreeObserver
    // Keyed on the observer, so a new ViewTreeObserver gets the listener re-registered and the old
    // one removed.
    DisposableEffect(observer) {
        // Keep the content scrolled to the end whenever the layout changes
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Launches only while content remains below. With maxValue 0, canScrollForward is
            // false and no coroutine starts.
            if (contentScroll.canScrollForward) {
                coroutineScope.launch {
                    contentScroll.scrollTo(contentScroll.maxValue)
                }
            }
        }

        observer.addOnGlobalLayoutListener(listener)
        onDispose {
            // Without removal the listener, which holds the scroll state and scope, would keep
            // firing after the section leaves composition.
            observer.removeOnGlobalLayoutListener(listener)
        }
    }

    // Targets the section title, not the input field.
    val titleFocusRequester = remember { FocusRequester() }
    val localFocusManager = LocalFocusManager.current
    when (section) {
        is InputSection.SingleInputSection -> {
            val inputItem = section.input
            // required is nullable and only true counts, so null or false shows the bare title.
            val inputLabel = if (inputItem.required == true) {
                stringResource(R.string.smi_form_message_required, inputItem.label.title)
            } else {
                inputItem.label.title
            }
            // The same rule drives the spoken description, which uses its own accessibility string
            // instead of the visual label.
            val contentDescription = if (inputItem.required == true) {
                stringResource(
                    R.string.smi_form_message_section_required_acccessibility,
                    inputItem.label.title
                )
            } else {
                inputItem.label.title
            }

            // Move focus to the section title whenever a new input is shown
            LaunchedEffect(inputItem.id) {
                // Passing true forces the clear even where a component has captured focus.
                localFocusManager.clearFocus(true)
                // The focus request waits 100 ms after the clear. If inputItem.id changes during
                // the wait, the effect is cancelled and restarted, so only the newest title is
                // focused.
                delay(100)
                titleFocusRequester.requestFocus()
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The pane title embeds inputLabel, so it carries the required marker whenever the
                // title does.
                val screenContentDescription =
                    stringResource(R.string.smi_form_message_screen_accessibility, inputLabel)
                // The caller's modifier applies only to this title, not to the column. focusable
                // makes the text a target that titleFocusRequester can reach.
                Text(
                    modifier = modifier
                        .semantics {
                            paneTitle = screenContentDescription
                            this.contentDescription = contentDescription
                        }
                        .focusRequester(titleFocusRequester)
                        .focusable()
                        .fillMaxWidth()
                        .padding(SMIDimens.Padding.dp8),
                    text = inputLabel,
                    color = MaterialTheme.branding.form.formInputTitleText,
                    style = MaterialTheme.typography.titleLarge,
                    textAlign = TextAlign.Center
                )

                // The hint row appears only when hintText is non-null.
                inputItem.hintText?.let { subText ->
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(SMIDimens.Padding.dp8),
                        text = subText,
                        color = MaterialTheme.branding.form.formSubTitleText,
                        style = MaterialTheme.typography.titleMedium,
                        textAlign = TextAlign.Start
                    )
                }

                // This box alone scrolls, so the title and hint stay fixed above it.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.branding.form.formInputBackground)
                        .verticalScroll(contentScroll),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The trailing lambda lets the input ask for the same guarded jump to the
                    // bottom that the layout listener performs.
                    FormSingleInput(inputItem, validationError) {
                        if (contentScroll.canScrollForward) {
                            coroutineScope.launch {
                                contentScroll.scrollTo(contentScroll.maxValue)
                            }
                        }
                    }
                }
            }
        }
        else -> Unit
    }
}
