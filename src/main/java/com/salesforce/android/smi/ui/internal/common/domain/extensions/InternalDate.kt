package com.salesforce.android.smi.ui.internal.common.domain.extensions

import java.util.Date

/**
 * An internal object to get the systems current time
 */
internal object InternalDate {
    /**
     * Wall-clock milliseconds since the epoch, which jump when the device clock changes.
     */
    fun currentTime(): Long {
        return Date().time
    }
}
