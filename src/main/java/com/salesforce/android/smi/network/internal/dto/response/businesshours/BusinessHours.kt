package com.salesforce.android.smi.network.internal.dto.response.businesshours

import com.squareup.moshi.JsonClass

/**
 * One window of business hours, in epoch milliseconds.
 */
@JsonClass(generateAdapter = true)
data class BusinessHours(
    val startTime: Long,
    val endTime: Long,
)
