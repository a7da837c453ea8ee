/*
 * Writes rows of the DatabaseOptionItemCrossRef table, which links a text entryId to a text
 * optionId, for the abstract OptionItemCrossRefDao. The constructor creates insert, delete and
 * update adapters. Each suspend method runs its adapter on a connection that performSuspending
 * opens inside a writable transaction.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import com.salesforce.android.smi.database.room.model.crossReference.DatabaseOptionItemCrossRef

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class OptionItemCrossRefDao_Impl(
  __db: RoomDatabase,
) : OptionItemCrossRefDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseOptionItemCrossRef:
      EntityInsertAdapter<DatabaseOptionItemCrossRef>

  private val __deleteAdapterOfDatabaseOptionItemCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseOptionItemCrossRef>

  private val __updateAdapterOfDatabaseOptionItemCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseOptionItemCrossRef>

  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseOptionItemCrossRef = object :
        EntityInsertAdapter<DatabaseOptionItemCrossRef>() {
      // With OR IGNORE, a row that breaks a table constraint is skipped without an error.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseOptionItemCrossRef` (`entryId`,`optionId`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: DatabaseOptionItemCrossRef) {
        // Both keys bind as text, at positions matching the placeholder order of the query above.
        statement.bindText(1, entity.entryId)
        statement.bindText(2, entity.optionId)
      }
    }
    this.__deleteAdapterOfDatabaseOptionItemCrossRef = object :
        EntityDeleteOrUpdateAdapter<DatabaseOptionItemCrossRef>() {
      protected override fun createQuery(): String =
          "DELETE FROM `DatabaseOptionItemCrossRef` WHERE `entryId` = ? AND `optionId` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: DatabaseOptionItemCrossRef) {
        statement.bindText(1, entity.entryId)
        statement.bindText(2, entity.optionId)
      }
    }
    this.__updateAdapterOfDatabaseOptionItemCrossRef = object :
        EntityDeleteOrUpdateAdapter<DatabaseOptionItemCrossRef>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseOptionItemCrossRef` SET `entryId` = ?,`optionId` = ? WHERE `entryId` = ? AND `optionId` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: DatabaseOptionItemCrossRef) {
        // Positions 1 and 2 fill SET and positions 3 and 4 fill WHERE, from the same entity. Entry
        // "e1" with option "o2" matches only ("e1", "o2") and rewrites it unchanged.
        statement.bindText(1, entity.entryId)
        statement.bindText(2, entity.optionId)
        statement.bindText(3, entity.entryId)
        statement.bindText(4, entity.optionId)
      }
    }
  }

  /**
   * Returns the inserted row id, or -1 when the insert was ignored.
   */
  public override suspend fun insert(ref: DatabaseOptionItemCrossRef): Long {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDatabaseOptionItemCrossRef.insertAndReturnId(_connection, ref)
    }
  }

  /**
   * All rows are inserted in one transaction. The returned ids keep list order, and an empty input
   * gives an empty result.
   */
  public override suspend fun insert(list: List<DatabaseOptionItemCrossRef>): List<Long> {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDatabaseOptionItemCrossRef.insertAndReturnIdsList(_connection, list)
    }
  }

  /**
   * Returns 1 per matched row, 0 if no row holds this entryId and optionId.
   */
  public override suspend fun update(ref: DatabaseOptionItemCrossRef): Int {
    return performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfDatabaseOptionItemCrossRef.handle(_connection, ref)
    }
  }

  public companion object {
    /**
     * Returns an empty list because no bound field needs conversion.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
