/*
 * Writes DatabaseRecordResult rows for FormRecordResultDao, each keyed by the pair parentEntryId
 * and recordReferenceId. The init block builds prepared-statement adapters once. Insert and update
 * hand those adapters to performSuspending, which runs them on a writable connection inside a
 * transaction. The Boolean isCreated is stored as an integer, and a missing resultMessage is
 * stored as SQL NULL.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseRecordResult
import kotlin.reflect.KClass

@Suppress("ProtectedInFinal", "UNCHECKED_CAST")
public class FormRecordResultDao_Impl(
  database: RoomDatabase,
) : FormRecordResultDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseRecordResult: EntityInsertAdapter<DatabaseRecordResult>

  private val __deleteAdapterOfDatabaseRecordResult: EntityDeleteOrUpdateAdapter<DatabaseRecordResult>

  private val __updateAdapterOfDatabaseRecordResult: EntityDeleteOrUpdateAdapter<DatabaseRecordResult>
  init {
    this.__db = database
    this.__insertAdapterOfDatabaseRecordResult = object : EntityInsertAdapter<DatabaseRecordResult>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseRecordResult` (`parentEntryId`,`recordReferenceId`,`isCreated`,`resultMessage`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseRecordResult) {
        statement.bindText(1, entity.parentEntryId)
        statement.bindText(2, entity.recordReferenceId)
        // SQLite has no boolean column type, so true is bound as 1 and false as 0; the update bind
        // repeats the same mapping.
        val _tmp: Int = if (entity.isCreated) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmpResultMessage: String? = entity.resultMessage
        // resultMessage is the only nullable column, and bindText takes a non-null String, so null
        // goes through bindNull.
        if (_tmpResultMessage == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpResultMessage)
        }
      }
    }
    this.__deleteAdapterOfDatabaseRecordResult = object : EntityDeleteOrUpdateAdapter<DatabaseRecordResult>() {
      protected override fun createQuery(): String = "DELETE FROM `DatabaseRecordResult` WHERE `parentEntryId` = ? AND `recordReferenceId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseRecordResult) {
        statement.bindText(1, entity.parentEntryId)
        statement.bindText(2, entity.recordReferenceId)
      }
    }
    this.__updateAdapterOfDatabaseRecordResult = object : EntityDeleteOrUpdateAdapter<DatabaseRecordResult>() {
      // The WHERE key at indexes 5 and 6 takes the same parentEntryId and recordReferenceId as the
      // SET, so the key itself cannot change; 0 is returned if no row matches.
      protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseRecordResult` SET `parentEntryId` = ?,`recordReferenceId` = ?,`isCreated` = ?,`resultMessage` = ? WHERE `parentEntryId` = ? AND `recordReferenceId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseRecordResult) {
        // Indexes 1 to 4 fill the SET in the order of the query text, mirroring the insert bind.
        statement.bindText(1, entity.parentEntryId)
        statement.bindText(2, entity.recordReferenceId)
        val _tmp: Int = if (entity.isCreated) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmpResultMessage: String? = entity.resultMessage
        if (_tmpResultMessage == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpResultMessage)
        }
        statement.bindText(5, entity.parentEntryId)
        statement.bindText(6, entity.recordReferenceId)
      }
    }
  }

  /**
   * Returns the new row id, or -1 when a row with the same parentEntryId and recordReferenceId
   * already exists and OR IGNORE skipped it.
   */
  public override suspend fun insert(result: DatabaseRecordResult): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfDatabaseRecordResult.insertAndReturnId(_connection,
        result)
    _result
  }

  /**
   * Inserts the whole list in one transaction and returns one id per entity in the same order; for
   * three results where only the first key pair is new, the list is a row id, -1, -1.
   */
  public override suspend fun insert(result: List<DatabaseRecordResult>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfDatabaseRecordResult.insertAndReturnIdsList(_connection, result)
    _result
  }

  /**
   * Returns how many rows changed: 1 when the key pair matches an existing row and 0 otherwise. OR
   * ABORT turns a constraint conflict into a thrown error that rolls back the transaction.
   */
  public override suspend fun update(result: DatabaseRecordResult): Int = performSuspending(__db, false, true) { _connection ->
    var _result = 0
    _result += __updateAdapterOfDatabaseRecordResult.handle(_connection, result)
    _result
  }

  public companion object {
    /**
     * Empty because every column binds as text or a long, with no type converter involved.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
