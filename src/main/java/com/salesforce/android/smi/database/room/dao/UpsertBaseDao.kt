package com.salesforce.android.smi.database.room.dao

import androidx.room.Transaction

/**
 * Adds save to [BaseDao]: insert, and update the stored row when the insert is ignored because
 * the key exists.
 */
abstract class UpsertBaseDao<T> : BaseDao<T> {
    /**
     * Returns the new row id, or -1 when an existing row was updated instead.
     */
    @Transaction
    open suspend fun save(obj: T): Long = insert(obj).also { if (it == -1L) update(obj) }

    @Transaction
    open suspend fun save(list: List<T>): List<Long> = list.map { save(it) }
}
