package com.salesforce.android.smi.ui.internal.common.domain.extensions

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration

/**
 * Extension function to check if PreChat is enabled among app.
 */
fun RemoteConfiguration.isPreChatEnabled() = forms.isNotEmpty()

/**
 * Extension function to check if visible PreChat is enabled among app.
 */
fun RemoteConfiguration.isVisiblePreChatEnabled() = isPreChatEnabled() && forms.firstOrNull()?.formFields?.isNotEmpty() ?: false

/**
 * Extension function to check if hidden PreChat is enabled among app.
 */
fun RemoteConfiguration.isHiddenPreChatEnabled() = isPreChatEnabled() && forms.firstOrNull()?.hiddenFormFields?.isNotEmpty() ?: false

/**
 * Extension function to check if Terms and Conditions is enabled among app.
 */
fun RemoteConfiguration.isTermsAndConditionsEnabled() = termsAndConditions?.isTermsAndConditionsEnabled ?: false

/**
 * Extension function to check that at least visible PreChat or terms and conditions is enabled.
 */
fun RemoteConfiguration.isVisiblePreChatFormEnabled() = isTermsAndConditionsEnabled() || (isPreChatEnabled() && isVisiblePreChatEnabled())

/**
 * Extension function to check that for application, only hidden PreChat is enabled.
 */
fun RemoteConfiguration.isOnlyHiddenPreChatEnabled() = !isVisiblePreChatFormEnabled() && isHiddenPreChatEnabled()
