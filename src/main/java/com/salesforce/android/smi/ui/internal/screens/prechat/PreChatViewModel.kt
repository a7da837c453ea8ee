package com.salesforce.android.smi.ui.internal.screens.prechat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

/**
 * The pre-chat form's state. The visible fields are the remote configuration's form fields with the
 * values the app gives (through [preChatFieldValueProvider]) and its terms and conditions; a
 * submission receipt shows the conversation's submitted fields instead, read-only. Values are
 * typed into the fields themselves, so the shared remote configuration carries them on to the
 * conversation's creation.
 */
internal class PreChatViewModel(
    sharedViewModel: PreChatRouteShared,
    viewMode: PreChatViewMode,
    private val preChatFieldValueProvider: ((List<PreChatField>) -> List<PreChatField>)?,
    private val onSubmit: () -> Unit,
) : ViewModel() {
    private val _viewMode = MutableStateFlow(viewMode)
    val viewMode: StateFlow<PreChatViewMode> = _viewMode.asStateFlow()

    private val _displayValidationErrors = MutableStateFlow(false)
    val displayValidationErrors: StateFlow<Boolean> = _displayValidationErrors.asStateFlow()

    private var valuesProvided = false

    val visibleFields: StateFlow<List<FormField>> =
        combine(sharedViewModel.remoteConfiguration, sharedViewModel.conversation) { configuration, conversation ->
            if (viewMode == PreChatViewMode.SubmissionReceipt) {
                val submitted = (conversation as? Result.Success)?.data
                submitted?.preChatFields.orEmpty().filterNot { it.isHidden } + listOfNotNull(submitted?.termsAndConditions)
            } else {
                val remote = (configuration as? Result.Success)?.data
                val fields = remote?.forms?.firstOrNull()?.formFields.orEmpty()
                val provided = if (!valuesProvided && fields.isNotEmpty() && preChatFieldValueProvider != null) {
                    valuesProvided = true
                    preChatFieldValueProvider.invoke(fields)
                } else fields
                provided.filterNot { it.isHidden } + listOfNotNull(remote?.termsAndConditions?.takeIf { it.isTermsAndConditionsEnabled == true })
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Checks every visible field and shows the errors from now on. */
    fun validate() {
        visibleFields.value.forEach { it.errorType = it.validate() }
        _displayValidationErrors.value = true
    }

    /** Hands the form on when no visible field has an error. */
    fun submit() {
        if (visibleFields.value.all { it.errorType == PreChatErrorType.None }) onSubmit()
    }
}
