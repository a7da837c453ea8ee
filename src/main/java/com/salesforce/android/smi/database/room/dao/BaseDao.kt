/*
 * Shared DAO write contract: inserts skip conflicting rows instead of failing, while updates abort
 * on a constraint conflict and return the number of rows changed.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 *
 * @see androidx.room.Dao
 */
public interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public suspend fun insert(list: List<T>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public suspend fun insert(obj: T): Long

    @Update(onConflict = OnConflictStrategy.ABORT)
    public suspend fun update(obj: T): Int
}
