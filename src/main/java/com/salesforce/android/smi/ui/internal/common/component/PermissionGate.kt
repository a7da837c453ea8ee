package com.salesforce.android.smi.ui.internal.common.component

import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * Permission gate for checking permissions against a singular [permission] String.
 *
 * A null [permission] is treated as already granted.
 */
@Composable
internal fun PermissionGate(
    permission: String?,
    onDenied: () -> Unit,
    onGranted: () -> Unit,
    content: @Composable PermissionGateScope.() -> Unit,
) {
    val context = LocalContext.current
    // Computed only on first composition: a null permission counts as granted, otherwise the
    // current grant status is checked.
    val permissionState = remember {
        mutableStateOf(
            permission == null || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED,
        )
    }

    // The user's answer is written back into permissionState and passed on to onGranted or
    // onDenied.
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        permissionState.value = isGranted
        if (isGranted) onGranted() else onDenied()
    }

    // Keyed on the permission and both callbacks so the lambda handed to content uses the current
    // ones.
    val requestPermissions = remember(
        permission,
        requestPermissionLauncher,
        onGranted,
        onDenied,
    ) {
        {
            if (permission != null) {
                requestPermissionLauncher.launch(permission)
            } else {
                // With no permission to request, permissionState is already true.
                if (permissionState.value) onGranted() else onDenied()
            }
        }
    }

    PermissionGateScope(requestPermissions).content()
}
