/*
 * Fixes UpsertBaseDao to DatabaseStreamingToken rows and declares no members of its own.
 */
package com.salesforce.android.smi.database.room.dao

import com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken

abstract class StreamingTokenDao : UpsertBaseDao<DatabaseStreamingToken>()
