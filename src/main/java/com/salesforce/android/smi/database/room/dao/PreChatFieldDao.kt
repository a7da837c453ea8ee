/*
 * Room access to stored pre-chat fields, adding per-conversation deletion to the calls inherited
 * from UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.salesforce.android.smi.database.room.model.prechat.DatabasePreChatField
import java.util.UUID

@Dao
abstract class PreChatFieldDao : UpsertBaseDao<DatabasePreChatField>() {

    /**
     * Returns how many rows were removed, which is zero when no field matched.
     */
    @Query("DELETE FROM DatabasePreChatField WHERE conversationId = :uuid")
    abstract suspend fun delete(uuid: UUID): Int
}
