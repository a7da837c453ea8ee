package com.salesforce.android.smi.ui.internal.common.component

/**
 * Scoping for the state of an immersible screen
 */
data class ImmersibleScreenScope(
    val isInImmersiveMode: Boolean,
    val toggleMode: () -> Unit,
    val showSnackBar: (String) -> Unit
)
