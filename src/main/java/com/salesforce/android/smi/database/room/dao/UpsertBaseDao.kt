package com.salesforce.android.smi.database.room.dao

import androidx.room.Transaction

/**
 * Adds save to [BaseDao]: insert, and update the stored row when the insert is ignored because
 * the key exists.
 */
abstract class UpsertBaseDao<T> : BaseDao<T> {
    /**
     * Returns the new row id; when the key exists, the count of rows updated instead (-1 if none).
     */
    @Transaction
    open suspend fun save(obj: T): Long = insert(obj).let { if (it != -1L) it else update(obj).toLong().takeIf { n -> n > 0 } ?: -1L }

    @Transaction
    open suspend fun save(list: List<T>): List<Long> = list.map { save(it) }
}
