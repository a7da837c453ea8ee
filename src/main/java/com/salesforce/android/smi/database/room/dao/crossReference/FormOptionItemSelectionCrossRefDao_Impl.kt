/*
 * Implements the cross-reference DAO that links a selection id to the option ids it holds. An
 * insert adapter and an update adapter bind the two key columns. Each public method runs one
 * adapter inside a write transaction through performSuspending.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemSelectionCrossRef

/**
 * Backs FormOptionItemSelectionCrossRefDao. Rows are keyed by (id, optionId); inserts ignore an
 * existing pair.
 */
public class FormOptionItemSelectionCrossRefDao_Impl(
  __db: RoomDatabase,
) : FormOptionItemSelectionCrossRefDao() {
  private val __db: RoomDatabase = __db

  /**
   * id is a Long bound with bindLong and optionId is text; the pair (7, "a") goes to positions 1
   * and 2.
   */
  private val __insertAdapter: EntityInsertAdapter<DatabaseFormOptionItemSelectionCrossRef> = object : EntityInsertAdapter<DatabaseFormOptionItemSelectionCrossRef>() {
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseFormOptionItemSelectionCrossRef` (`id`,`optionId`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseFormOptionItemSelectionCrossRef) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.optionId)
    }
  }

  /**
   * Both columns form the key, so SET writes back the values the WHERE matched. handle returns 1
   * when the pair exists and 0 when not, and the row's content never changes.
   */
  private val __updateAdapter: EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemSelectionCrossRef> = object : EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemSelectionCrossRef>() {
    protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseFormOptionItemSelectionCrossRef` SET `id` = ?,`optionId` = ? WHERE `id` = ? AND `optionId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseFormOptionItemSelectionCrossRef) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.optionId)
      statement.bindLong(3, entity.id)
      statement.bindText(4, entity.optionId)
    }
  }

  /**
   * Returns -1 when the pair is already stored.
   */
  public override suspend fun insert(obj: DatabaseFormOptionItemSelectionCrossRef): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapter.insertAndReturnId(_connection, obj)
  }

  /**
   * Returns one id per element, in order; an element whose pair is already present, including one
   * repeated earlier in the same list, gets -1.
   */
  public override suspend fun insert(list: List<DatabaseFormOptionItemSelectionCrossRef>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapter.insertAndReturnIdsList(_connection, list)
  }

  public override suspend fun update(obj: DatabaseFormOptionItemSelectionCrossRef): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapter.handle(_connection, obj)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
