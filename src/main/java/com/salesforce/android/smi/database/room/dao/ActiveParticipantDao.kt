package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao

/**
 * The active participants are read through ConversationDao's relations on the
 * DatabaseActiveParticipant view; this DAO declares no queries of its own.
 */
@Dao
abstract class ActiveParticipantDao
