/*
 * Lists eight routing work events, from Assigned to Closed, plus Unknown.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing

enum class RoutingWorkType {
    Assigned,
    Accepted,
    Declined,
    Cancelled,
    Transferred,
    TransferError,
    Closed,
    Unknown
}
