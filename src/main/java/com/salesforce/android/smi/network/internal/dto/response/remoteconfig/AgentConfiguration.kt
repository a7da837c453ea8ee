package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

/**
 * @property showAgentAvatar Show the agent's avatar beside the agent's messages.
 */
data class AgentConfiguration(
    val showAgentAvatar: Boolean = true
)
