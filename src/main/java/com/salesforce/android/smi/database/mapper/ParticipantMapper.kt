/*
 * Converts participant rows to CoreParticipant objects and back. When a conversation is read,
 * mapDatabaseParticipantRelatedToParticipantList first builds a lookup from subject to menu
 * options out of the client-menu entries. It then maps each participant row and attaches its
 * options as a ParticipantClientMenu. Roles are stored by enum name and restored with
 * ParticipantRoleType.enumValueOf.
 */
package com.salesforce.android.smi.database.mapper

import com.salesforce.android.smi.database.mapper.entryPayload.component.mapDatabaseToClientMenuOptionItemsList
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseParticipant
import com.salesforce.android.smi.database.room.model.DatabaseParticipantWithRelated
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantClientMenu
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType

/**
 * Map a [DatabaseParticipant] to [CoreParticipant]
 */
fun mapToParticipant(input: DatabaseParticipant): CoreParticipant {
    return CoreParticipant(
        input.subject,
        input.isLocal,
        input.app,
        ParticipantRoleType.enumValueOf(input.role),
        input.context,
        input.displayName,
    )
}

fun mapDatabaseParticipantRelatedToParticipantList(
    input: List<DatabaseParticipantWithRelated>,
    clientMenuEntries: List<DatabaseConversationEntryWithRelated>
): List<CoreParticipant> {
    // Client menu options per participant subject; later entries replace earlier ones.
    val convertedMenuOptions = clientMenuEntries
        .flatMap { entry ->
            val conversationEntryId = entry.conversationEntry.identifier

            // An entry whose entries list is null contributes nothing. Sub-entries whose menu maps
            // to no items are dropped, so an empty menu never replaces an earlier non-empty one
            // for the same subject.
            entry.entries?.mapNotNull {
                val mappedMenuItems = mapDatabaseToClientMenuOptionItemsList(conversationEntryId, it.clientMenu?.optionItems ?: listOf())
                if (mappedMenuItems.isNotEmpty()) {
                    it.participant.subject to mappedMenuItems
                } else {
                    null
                }
            } ?: listOf()
        }
        .toMap()

    // A participant whose subject is missing from the lookup gets null, so its clientMenu stays
    // null rather than becoming an empty menu.
    return mapList(input) { mapToParticipant(it, convertedMenuOptions[it.participant.subject]) }
}

fun mapToParticipant(input: DatabaseParticipantWithRelated, clientMenuEntries: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>?): CoreParticipant {
    // copy keeps every field from the basic row mapping and only sets clientMenu.
    return mapToParticipant(input.participant).copy(
        clientMenu = clientMenuEntries?.let { ParticipantClientMenu(it) }
    )
}

/**
 * Map a [Participant] to [DatabaseParticipant]
 */
fun mapToDatabaseParticipant(input: Participant): DatabaseParticipant {
    // The role is written as roleType.name so that enumValueOf in mapToParticipant can turn it
    // back into the enum.
    return DatabaseParticipant(input.subject, input.isLocal, input.app, input.roleType.name, input.context, input.displayName)
}

/**
 * Map a [List] of [CoreParticipant] to [DatabaseParticipant].
 */
fun mapToDatabaseParticipantList(input: List<Participant>): List<DatabaseParticipant> {
    return mapList(input) { mapToDatabaseParticipant(it) }
}
