package com.salesforce.android.smi.ui.internal.common.domain.extensions

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.getData
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.network.internal.dto.response.businesshours.BusinessHoursInfo
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Returns a [Flow] of the network indicator state, derived from the network connectivity status */
internal fun CoreClient.networkIndicatorState(scope: CoroutineScope) = NetworkIndicatorManager(
    scope,
    networkConnectivityStatusFlow
).flow

/** Emits true if the timestamp is within the business hours, or if the business hours
 * could not be retrieved */
internal fun CoreClient.isWithinBusinessHours(openedTimestamp: Long): Flow<Boolean> = flow {
    // A null here, as when business hours could not be retrieved, makes the flow emit true, so a
    // failed lookup never marks the time as outside hours.
    val businessHoursInfo = retrieveBusinessHours().getData<BusinessHoursInfo>()
    (businessHoursInfo?.isWithinBusinessHours(openedTimestamp) ?: true).let {
        emit(it)
    }
}

/** Returns a [Flow] that emits [Result.Loading] and then the retrieved remote configuration */
internal fun CoreClient.getRemoteConfiguration() = flow {
    // Loading is emitted before the suspending retrieval, so collectors can show progress; the
    // flow always ends after exactly two values.
    emit(Result.Loading)
    emit(retrieveRemoteConfiguration())
}
