/*
 * Copies the operation and display name of a participant-changed event into a DatabaseEntries row
 * under the caller's entry id. No other field of the input is read.
 */
package com.salesforce.android.smi.database.mapper.entryPayload.event

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntries
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry

internal fun mapToDatabaseEntries(entryId: String, input: ParticipantChangedEntry) = DatabaseEntries(
    entryId = entryId,
    operation = input.operation,
    displayName = input.displayName
)
