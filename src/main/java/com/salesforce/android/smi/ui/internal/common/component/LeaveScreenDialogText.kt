/*
 * Carries a leave-screen dialog's strings; the loading and error texts are optional and default to
 * null.
 */
package com.salesforce.android.smi.ui.internal.common.component

internal data class LeaveScreenDialogText(
    val title: String,
    val subTitle: String,
    val leaveText: String,
    val cancelText: String,
    val loadingText: String? = null,
    val errorText: String? = null,
)
