/*
 * Implements Participant as a data class; MoshiProvider binds the Participant interface to it, so
 * participants read from JSON are of this class.
 */
package com.salesforce.android.smi.network.data.domain.participant

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantClientMenu

data class CoreParticipant(
    override val subject: String,
    override val isLocal: Boolean,
    override val app: String? = null,
    override val roleType: ParticipantRoleType,
    override val context: String? = null,
    override val displayName: String,
    override val clientMenu: ParticipantClientMenu? = null,
) : Participant
