/*
 * Declares Room access to stored authorization tokens, selected by their isAuthenticated flag.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken
import com.salesforce.android.smi.database.room.model.partialEntities.AuthorizationLastEventIdUpdate

@Dao
public abstract class AuthorizationTokenDao : UpsertBaseDao<DatabaseAuthorizationToken>() {

    @Query("SELECT * FROM DatabaseAuthorizationToken WHERE isAuthenticated=:isAuthenticated LIMIT 1")
    public abstract suspend fun read(
        isAuthenticated: Boolean
    ): DatabaseAuthorizationToken?

    @Update(
        entity = DatabaseAuthorizationToken::class,
    )
    /**
     * Writes through a partial entity, so only the columns it carries change. Returns the number
     * of rows changed; 0 means no token with that flag is stored yet.
     */
    public abstract suspend fun updateLastEventId(
        update: AuthorizationLastEventIdUpdate
    ): Int
}
