/*
 * Renders the pre-chat form and connects it to its view model and to navigation. PreChatRoute
 * creates a PreChatViewModel through an inline factory and collects its view mode, visible fields
 * and validation flag as lifecycle-aware state. It passes them to the stateless PreChatScreen,
 * which draws the form and a submit button. A submit tap hides the keyboard, then calls validate
 * and submit on the view model. The onSubmit lambda handed to the view model records the shared
 * submission status and then runs onSubmitForm, which by default navigates to the chat start
 * destination.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun PreChatRoute(
    globalState: SMIGlobalState,
    preChatMode: ChatFeedDestination.PreChat.PreChatMode,
    sharedViewModel: PreChatRouteShared,
    onSubmitForm: () -> Unit = {
        globalState.navigate(ChatFeedDestination.Start())
    },
    onClose: () -> Unit = {
        globalState.navigate(ChatFeedDestination.PopBackStack)
    },
    onExit: () -> Unit = globalState.onExit,
) {
    // True only in SubmissionReceipt mode; the onSubmit lambda below captures this value.
    val isReadOnly = preChatMode == ChatFeedDestination.PreChat.PreChatMode.SubmissionReceipt
    // The factory runs only when this owner's store holds no PreChatViewModel yet, so later
    // changes to preChatMode or sharedViewModel do not reach an existing instance.
    val viewModel: PreChatViewModel = viewModel(factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The factory ignores modelClass and casts unchecked to T, so it can only serve
            // requests for PreChatViewModel.
            return PreChatViewModel(
                sharedViewModel = sharedViewModel,
                viewMode = PreChatViewMode.valueOf(preChatMode.name),
                preChatFieldValueProvider = globalState.preChatFieldValueProvider,
                onSubmit = {
                    // A read-only receipt resets the submission status instead of marking it submitted
                    if (isReadOnly) {
                        // Resetting to Unsubmitted here, rather than marking Submitted, keeps a
                        // read-only receipt from counting as a new submission in the shared state.
                        sharedViewModel.updatePreChatSubmissionStatus(PreChatRouteShared.PreChatSubmissionStatus.Unsubmitted)
                    } else {
                        sharedViewModel.updatePreChatSubmissionStatus(PreChatRouteShared.PreChatSubmissionStatus.Submitted)
                    }
                    onSubmitForm()
                }
            ) as T
        }
    })

    // These flows are collected only while the lifecycle is at least STARTED, and each new value
    // recomposes PreChatScreen.
    val viewMode by viewModel.viewMode.collectAsStateWithLifecycle()
    val visibleFields by viewModel.visibleFields.collectAsStateWithLifecycle()
    val displayValidationErrors by viewModel.displayValidationErrors.collectAsStateWithLifecycle()
    // The screen gets only plain values and callbacks, so it can be composed without a view model.
    PreChatScreen(
        viewMode = viewMode,
        visibleFields = visibleFields,
        displayValidationErrors = displayValidationErrors,
        onSubmitForm = {
            viewModel.validate()
            viewModel.submit()
        },
        onClose = onClose,
        onExit = onExit,
    )
}

@Composable
internal fun PreChatScreen(
    viewMode: PreChatViewMode,
    visibleFields: List<FormField>,
    displayValidationErrors: Boolean,
    onSubmitForm: () -> Unit,
    onClose: () -> Unit,
    onExit: () -> Unit,
) {
    ScreenScaffold(
        title = R.string.smi_chat_feed_title,
        onBack = {
            if (viewMode != PreChatViewMode.ConversationStart) {
                onClose()
            } else {
                onExit()
            }
        },
        backIcon = if (viewMode != PreChatViewMode.ConversationStart) {
            MaterialTheme.icons.delete
        } else {
            MaterialTheme.icons.arrowBack
        },
        containerColor = MaterialTheme.branding.preChat.prechatBackground
    ) { _ ->
        val keyboardController = LocalSoftwareKeyboardController.current
        // stringResource is composable and cannot be called inside the semantics block, so the
        // text is resolved here first.
        val accessibilityTitle = stringResource(R.string.smi_chat_feed_accessibility)
        Column(
            modifier = Modifier.semantics {
                paneTitle = accessibilityTitle
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The form takes the Column's weighted space, and displayValidationErrors is
                // passed as its isEnabled flag.
                PreChatFormContainer(
                    modifier = Modifier.weight(1f, fill = true),
                    visibleFields = visibleFields,
                    isEnabled = displayValidationErrors,
                    viewMode = viewMode,
                )

                // SubmissionReceipt mode shows no submit button, so on this screen the form can
                // only be left through the back action.
                if (viewMode != PreChatViewMode.SubmissionReceipt) {
                    Row(
                        modifier = Modifier.padding(SMIDimens.Padding.dp16),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        ActionButton(
                            text = stringResource(R.string.smi_pre_chat_submit_button),
                            colors = ButtonColors(
                                containerColor = MaterialTheme.branding.preChat.prechatButton,
                                contentColor = MaterialTheme.branding.preChat.prechatButtonText,
                                disabledContainerColor = ButtonDefaults.buttonColors().disabledContainerColor,
                                disabledContentColor = ButtonDefaults.buttonColors().disabledContentColor,
                            ),
                            textStyle = MaterialTheme.typography.titleMedium,
                            onClick = {
                                keyboardController?.hide()
                                onSubmitForm()
                            },
                        )
                    }
                }
            }
        }
    }
}
