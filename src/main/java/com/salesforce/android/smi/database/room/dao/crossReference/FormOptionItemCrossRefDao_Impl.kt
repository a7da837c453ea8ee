/*
 * Implements the form option item cross-reference DAO for Room over two columns: parentSectionId
 * as a long and parentId as text. The init block creates the insert, delete and update adapters
 * once, each joining fixed SQL with a bind step that reads the entity's two fields. Each public
 * method opens a suspending write transaction on the database passed to the constructor and hands
 * the connection to one adapter. Inserts ignore conflicting rows instead of failing. Updates only
 * rewrite a row with the values it already has.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemCrossRef

@Suppress(names = ["ClassName", "LocalVariableName", "NAME_SHADOWING", "PackageName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "UnusedImport", "KotlinRedundantDiagnosticSuppress"])
public class FormOptionItemCrossRefDao_Impl(db: RoomDatabase) : FormOptionItemCrossRefDao() {
  private val db: RoomDatabase

  private val insertAdapter: EntityInsertAdapter<DatabaseFormOptionItemCrossRef>

  private val deleteAdapter: EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemCrossRef>

  private val updateAdapter: EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemCrossRef>
  init {
    this.db = db
    // Because of OR IGNORE, a duplicate or constraint-breaking row is skipped quietly, and Room
    // reports its id as -1.
    this.insertAdapter = object : EntityInsertAdapter<DatabaseFormOptionItemCrossRef>() {
      protected override fun createQuery(): String {
        return "INSERT OR IGNORE INTO `DatabaseFormOptionItemCrossRef` (`parentSectionId`,`parentId`) VALUES (?,?)"
      }

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseFormOptionItemCrossRef) {
        // Bind indexes start at 1 and follow the column list, first parentSectionId and then
        // parentId.
        statement.bindLong(index = 1, value = entity.parentSectionId)
        statement.bindText(index = 2, value = entity.parentId)
      }
    }
    // Rows are identified by the parentSectionId and parentId pair together.
    this.deleteAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemCrossRef>() {
      protected override fun createQuery(): String {
        return "DELETE FROM `DatabaseFormOptionItemCrossRef` WHERE `parentSectionId` = ? AND `parentId` = ?"
      }

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseFormOptionItemCrossRef) {
        statement.bindLong(index = 1, value = entity.parentSectionId)
        statement.bindText(index = 2, value = entity.parentId)
      }
    }
    this.updateAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseFormOptionItemCrossRef>() {
      protected override fun createQuery(): String {
        // The same pair fills both SET and WHERE, so no column value changes. OR ABORT makes a
        // constraint error end the statement with an exception.
        return "UPDATE OR ABORT `DatabaseFormOptionItemCrossRef` SET `parentSectionId` = ?,`parentId` = ? WHERE `parentSectionId` = ? AND `parentId` = ?"
      }

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseFormOptionItemCrossRef) {
        statement.bindLong(index = 1, value = entity.parentSectionId)
        statement.bindText(index = 2, value = entity.parentId)
        // Indexes 3 and 4 repeat the entity's pair to select the row that was just bound for SET.
        statement.bindLong(index = 3, value = entity.parentSectionId)
        statement.bindText(index = 4, value = entity.parentId)
      }
    }
  }

  /**
   * Returns the inserted rowid, or -1 if the conflict clause dropped the row.
   */
  public override suspend fun insert(ref: DatabaseFormOptionItemCrossRef): Long {
    return performSuspending(db = db, isReadOnly = false, inTransaction = true, block = { _connection: SQLiteConnection ->
      insertAdapter.insertAndReturnId(connection = _connection, entity = ref)
    })
  }

  /**
   * All entities share one transaction, so a thrown error undoes the whole batch. For [a, b],
   * where b conflicts, the result is [rowid of a, -1].
   */
  public override suspend fun insert(entities: List<DatabaseFormOptionItemCrossRef>): List<Long> {
    return performSuspending(db = db, isReadOnly = false, inTransaction = true, block = { _connection: SQLiteConnection ->
      insertAdapter.insertAndReturnIdsList(connection = _connection, entities = entities)
    })
  }

  /**
   * Returns the count of rows matching the pair, and 0 when none exists.
   */
  public override suspend fun update(ref: DatabaseFormOptionItemCrossRef): Int {
    return performSuspending(db = db, isReadOnly = false, inTransaction = true, block = { _connection: SQLiteConnection ->
      val _result: Int = updateAdapter.handle(connection = _connection, entity = ref)
      _result
    })
  }

  public companion object {
    /**
     * No converters are needed because both fields bind directly through bindLong and bindText.
     */
    public val requiredConverters: List<KClass<*>>
      get() {
        return emptyList()
      }
  }
}
