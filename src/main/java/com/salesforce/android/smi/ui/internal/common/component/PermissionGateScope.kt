/*
 * Gives PermissionGate's content the callback that starts its permission request.
 */
package com.salesforce.android.smi.ui.internal.common.component

internal data class PermissionGateScope(
    val requestPermissions: () -> Unit,
)
