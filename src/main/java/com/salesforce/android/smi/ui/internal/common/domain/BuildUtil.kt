/*
 * Runs one of two suspending branches depending on whether the device API level meets a required
 * level.
 */
package com.salesforce.android.smi.ui.internal.common.domain

import android.os.Build

internal object BuildUtil {
    private val staticVersionCode = Build.VERSION.SDK_INT

    private var sdkVersionCode = staticVersionCode

    suspend fun <T> ifBuildAtLeast(
        sdkVersion: Int,
        onAtLeast: suspend () -> T,
        otherwise: suspend () -> T
    ): T {
        // Equal levels count as met, so onAtLeast runs.
        return if (sdkVersionCode >= sdkVersion) {
            onAtLeast()
        } else {
            otherwise()
        }
    }
}
