/*
 * Writes rows of the DatabaseItemWithInteractionsCrossRef table, which pairs a numeric itemId with
 * a text parentId, for the abstract InteractionOptionItemCrossRefDao. The constructor builds one
 * statement adapter per SQL operation. Each public method then opens a writable transaction
 * through performSuspending and passes that connection to the matching adapter, which binds entity
 * fields to its placeholders.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import com.salesforce.android.smi.database.room.model.crossReference.DatabaseItemWithInteractionsCrossRef

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class InteractionOptionItemCrossRefDao_Impl(
  __db: RoomDatabase,
) : InteractionOptionItemCrossRefDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseItemWithInteractionsCrossRef:
      EntityInsertAdapter<DatabaseItemWithInteractionsCrossRef>

  private val __deleteAdapterOfDatabaseItemWithInteractionsCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef>

  private val __updateAdapterOfDatabaseItemWithInteractionsCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef>

  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseItemWithInteractionsCrossRef = object :
        EntityInsertAdapter<DatabaseItemWithInteractionsCrossRef>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseItemWithInteractionsCrossRef` (`itemId`,`parentId`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: DatabaseItemWithInteractionsCrossRef) {
        // Indices are 1-based and follow the column order in createQuery: itemId binds as a 64-bit
        // integer and parentId as text.
        statement.bindLong(1, entity.itemId)
        statement.bindText(2, entity.parentId)
      }
    }
    this.__deleteAdapterOfDatabaseItemWithInteractionsCrossRef = object :
        EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef>() {
      protected override fun createQuery(): String =
          "DELETE FROM `DatabaseItemWithInteractionsCrossRef` WHERE `itemId` = ? AND `parentId` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: DatabaseItemWithInteractionsCrossRef) {
        statement.bindLong(1, entity.itemId)
        statement.bindText(2, entity.parentId)
      }
    }
    this.__updateAdapterOfDatabaseItemWithInteractionsCrossRef = object :
        EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseItemWithInteractionsCrossRef` SET `itemId` = ?,`parentId` = ? WHERE `itemId` = ? AND `parentId` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: DatabaseItemWithInteractionsCrossRef) {
        // Positions 1 and 2 fill the SET clause and positions 3 and 4 fill the WHERE clause, all
        // from one entity. For itemId 5 and parentId "p1", only the row (5, "p1") matches, and it
        // gets those same values back.
        statement.bindLong(1, entity.itemId)
        statement.bindText(2, entity.parentId)
        statement.bindLong(3, entity.itemId)
        statement.bindText(4, entity.parentId)
      }
    }
  }

  /**
   * The arguments mean not read-only and inside a transaction. The result is the new row id, or -1
   * when OR IGNORE skipped the row.
   */
  public override suspend fun insert(ref: DatabaseItemWithInteractionsCrossRef): Long {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDatabaseItemWithInteractionsCrossRef.insertAndReturnId(_connection, ref)
    }
  }

  /**
   * The whole list shares one transaction. The ids come back in list order, with -1 for each
   * skipped row.
   */
  public override suspend fun insert(list: List<DatabaseItemWithInteractionsCrossRef>): List<Long> {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDatabaseItemWithInteractionsCrossRef.insertAndReturnIdsList(_connection,
          list)
    }
  }

  /**
   * Returns the number of rows matched, 0 when the pair is absent. Under OR ABORT, a constraint
   * clash fails the statement.
   */
  public override suspend fun update(ref: DatabaseItemWithInteractionsCrossRef): Int {
    return performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfDatabaseItemWithInteractionsCrossRef.handle(_connection, ref)
    }
  }

  public companion object {
    /**
     * No converters are needed, because every bound value is a plain Long or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
