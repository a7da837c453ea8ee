/*
 * Turns a connectivity status stream into indicator states: Disconnected when the connection
 * drops, Connected when it returns, and None three seconds after a return. The status mapping
 * starts and cancels a timer job in the given scope, and the timer's None reaches the output
 * through a shared flow merged with the mapped statuses.
 */
package com.salesforce.android.smi.ui.internal.common.domain

import com.salesforce.android.smi.common.internal.util.NetworkConnectivityStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

internal class NetworkIndicatorManager(
    private val scope: CoroutineScope,
    flow: Flow<NetworkConnectivityStatus>
) {
    enum class NetworkIndicatorState {
        None,
        Connected,
        Disconnected
    }

    val flow: Flow<NetworkIndicatorState>

    /**
     * No replay or buffer, so a None emitted while nothing collects is dropped.
     */
    private val timeoutFlow = MutableSharedFlow<NetworkIndicatorState>()

    private var timeoutJob: Job? = null

    init {
        // Leading Connected values are skipped, so nothing shows until the first non-Connected
        // status; every later status passes through.
        val drop = flow.dropWhile { connectivityStatus ->
            connectivityStatus == NetworkConnectivityStatus.Connected
        }

        this.flow = merge(
            drop.map { connectionStatus ->
                when (connectionStatus) {
                    NetworkConnectivityStatus.Connected -> {
                        // These side effects run only while the output is collected, once per
                        // collector.
                        startTimeout()
                        NetworkIndicatorState.Connected
                    }
                    NetworkConnectivityStatus.Offline -> {
                        cancelTimeout()
                        NetworkIndicatorState.Disconnected
                    }
                    // Unknown leaves any running timer untouched.
                    NetworkConnectivityStatus.Unknown -> NetworkIndicatorState.None
                }
            },
            timeoutFlow
        )
    }

    // Emits None after a short delay so the connected indicator is hidden again
    internal fun startTimeout() {
        // Cancelling first keeps at most one pending timer, so a repeated reconnect restarts the
        // three-second wait.
        cancelTimeout()
        timeoutJob = scope.launch {
            delay(3000L)
            timeoutFlow.emit(NetworkIndicatorState.None)
        }
    }

    internal fun cancelTimeout() {
        timeoutJob?.cancel()
        timeoutJob = null
    }
}
