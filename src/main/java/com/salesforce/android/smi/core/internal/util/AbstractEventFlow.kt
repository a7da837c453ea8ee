package com.salesforce.android.smi.core.internal.util

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A hot stream of events: collectors get the events emitted while they collect.
 */
internal abstract class AbstractEventFlow<T> {
    private val mutableEvents = MutableSharedFlow<T>(extraBufferCapacity = 64)

    val events: SharedFlow<T> = mutableEvents.asSharedFlow()

    suspend fun emit(event: T) = mutableEvents.emit(event)
}
