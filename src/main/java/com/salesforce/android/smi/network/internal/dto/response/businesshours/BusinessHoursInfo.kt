package com.salesforce.android.smi.network.internal.dto.response.businesshours

data class BusinessHoursInfo(
    val businessHours: List<BusinessHours> = emptyList(),
) {
    /**
     * True when [timestamp] (epoch milliseconds) falls in one of the windows.
     */
    fun isWithinBusinessHours(timestamp: Long): Boolean = businessHours.any { timestamp >= it.startTime && timestamp < it.endTime }
}
