/*
 * Public composable entry point that hands the client and exit callback to
 * InternalMessagingInAppUI.
 */
package com.salesforce.android.smi.ui

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.InternalMessagingInAppUI

@Composable
public fun MessagingInAppUI(uiClient: UIClient, onExit: () -> Unit) {
    InternalMessagingInAppUI(uiClient, onExit)
}
