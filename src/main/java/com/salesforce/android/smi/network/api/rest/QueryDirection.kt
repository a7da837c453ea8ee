package com.salesforce.android.smi.network.api.rest

/**
 * Direction in time of a page of entries, from its anchor timestamp.
 */
enum class QueryDirection {
    Ascending,
    Descending
}
