/*
 * Implements the DatabaseEntries DAO with inline insert and update adapters and a separate delete
 * adapter, all built once in the constructor. Inserts skip any row that hits a constraint conflict
 * and store a unitId of 0 as NULL. The operation enum is written as its constant name, and every
 * public method runs on a writable connection inside a transaction.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntries
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class EntriesDao_Impl(
  __db: RoomDatabase,
) : EntriesDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseEntries: EntityInsertAdapter<DatabaseEntries>

  private val __deleteAdapterOfDatabaseEntries: EntityDeleteOrUpdateAdapter<DatabaseEntries>

  private val __updateAdapterOfDatabaseEntries: EntityDeleteOrUpdateAdapter<DatabaseEntries>
  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseEntries = object : EntityInsertAdapter<DatabaseEntries>() {
      // nullif turns a bound unitId of 0 into NULL and keeps any other value: 0 is stored as NULL,
      // and 7 is stored as 7.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseEntries` (`entryId`,`operation`,`displayName`,`unitId`) VALUES (?,?,?,nullif(?, 0))"

      protected override fun bind(
        statement: SQLiteStatement,
        entity: DatabaseEntries,
      ) {
        statement.bindText(1, entity.entryId)
        // The operation is stored as text through the private converter below.
        statement.bindText(2,
            __ParticipantChangedOperation_enumToString(entity.operation))
        statement.bindText(3, entity.displayName)
        statement.bindLong(4, entity.unitId)
      }
    }
    this.__deleteAdapterOfDatabaseEntries =
        EntriesDeleteAdapter()
    this.__updateAdapterOfDatabaseEntries = object : EntityDeleteOrUpdateAdapter<DatabaseEntries>()
        {
      // The row is found by its current unitId and every column is rewritten; unitId is bound
      // directly here, with no nullif. OR ABORT makes a constraint violation fail this statement
      // and undo its changes.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseEntries` SET `entryId` = ?,`operation` = ?,`displayName` = ?,`unitId` = ? WHERE `unitId` = ?"

      protected override fun bind(
        statement: SQLiteStatement,
        entity: DatabaseEntries,
      ) {
        statement.bindText(1, entity.entryId)
        statement.bindText(2,
            __ParticipantChangedOperation_enumToString(entity.operation))
        statement.bindText(3, entity.displayName)
        statement.bindLong(4, entity.unitId)
        // Placeholder 5 is the WHERE key, the same unitId already bound into SET at placeholder 4.
        statement.bindLong(5, entity.unitId)
      }
    }
  }

  /**
   * Returns the id the insert adapter reports for this entry.
   */
  public override suspend fun insert(entries: DatabaseEntries): Long = performSuspending(__db,
      false, true) { _connection ->
    val _result: Long = __insertAdapterOfDatabaseEntries.insertAndReturnId(_connection, entries)
    _result
  }

  public override suspend fun insert(entries: List<DatabaseEntries>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> =
        __insertAdapterOfDatabaseEntries.insertAndReturnIdsList(_connection, entries)
    _result
  }

  /**
   * Returns the number of rows the update changed; 0 means no row had this unitId.
   */
  public override suspend fun update(entry: DatabaseEntries): Int = performSuspending(__db, false,
      true) { _connection ->
    val _total: Int = __updateAdapterOfDatabaseEntries.handle(_connection, entry)
    _total
  }

  /**
   * Stores each operation as its constant name, so Remove becomes "Remove". The when is
   * exhaustive, so a new enum constant won't compile until it gets a mapping here.
   */
  private fun __ParticipantChangedOperation_enumToString(_value: ParticipantChangedOperation): String {
    val _result: String = when (_value) {
      ParticipantChangedOperation.Add -> "Add"
      ParticipantChangedOperation.Remove -> "Remove"
      ParticipantChangedOperation.Unknown -> "Unknown"
    }
    return _result
  }

  /**
   * Empty because this DAO needs no type converter classes.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
