package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

/**
 * Response model for the attachmentConfiguration field in the
 * RemoteConfiguration response
 *
 * @property endUserToAgent Allow file be sent from a user to an agent.
 */
data class AttachmentConfiguration(
    val endUserToAgent: Boolean = true
)
