/*
 * Implements the entries-participant cross-reference DAO for Room, storing rows of two columns:
 * unitId as a long and subject as text. The init block builds each statement adapter once. An
 * adapter pairs a fixed SQL string with a bind step that fills its placeholders from the entity.
 * Every public method runs its adapter in a suspending write transaction on the database passed to
 * the constructor. Both insert overloads share one adapter, so a row that conflicts is skipped
 * rather than raising an error.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import com.salesforce.android.smi.database.room.model.crossReference.DatabaseEntriesParticipantCrossRef

@Suppress(names = ["ClassName", "LocalVariableName", "NAME_SHADOWING", "PackageName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "UnusedImport", "KotlinRedundantDiagnosticSuppress"])
public class EntriesCrossRefDao_Impl(db: RoomDatabase) : EntriesCrossRefDao() {
  private val db: RoomDatabase

  private val insertAdapter: EntityInsertAdapter<DatabaseEntriesParticipantCrossRef>

  private val deleteAdapter: EntityDeleteOrUpdateAdapter<DatabaseEntriesParticipantCrossRef>

  private val updateAdapter: EntityDeleteOrUpdateAdapter<DatabaseEntriesParticipantCrossRef>
  init {
    this.db = db
    // INSERT OR IGNORE drops a row that breaks a constraint without throwing, and Room then
    // reports -1 as that row's id.
    this.insertAdapter = object : EntityInsertAdapter<DatabaseEntriesParticipantCrossRef>() {
      protected override fun createQuery(): String {
        return "INSERT OR IGNORE INTO `DatabaseEntriesParticipantCrossRef` (`unitId`,`subject`) VALUES (?,?)"
      }

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseEntriesParticipantCrossRef) {
        // SQLite placeholders are 1-based, and each index must match the column order written in
        // the query above.
        statement.bindLong(index = 1, value = entity.unitId)
        statement.bindText(index = 2, value = entity.subject)
      }
    }
    // The delete matches on both columns together, so the pair acts as the row key.
    this.deleteAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseEntriesParticipantCrossRef>() {
      protected override fun createQuery(): String {
        return "DELETE FROM `DatabaseEntriesParticipantCrossRef` WHERE `unitId` = ? AND `subject` = ?"
      }

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseEntriesParticipantCrossRef) {
        statement.bindLong(index = 1, value = entity.unitId)
        statement.bindText(index = 2, value = entity.subject)
      }
    }
    this.updateAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseEntriesParticipantCrossRef>() {
      protected override fun createQuery(): String {
        // SET and WHERE both take the entity's own pair, so a matching row is rewritten with the
        // values it already holds. update therefore returns the number of rows holding that pair,
        // which is 0 when none does.
        return "UPDATE OR ABORT `DatabaseEntriesParticipantCrossRef` SET `unitId` = ?,`subject` = ? WHERE `unitId` = ? AND `subject` = ?"
      }

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseEntriesParticipantCrossRef) {
        statement.bindLong(index = 1, value = entity.unitId)
        statement.bindText(index = 2, value = entity.subject)
        // Indexes 3 and 4 fill the WHERE clause and repeat the same two values bound to SET at
        // indexes 1 and 2.
        statement.bindLong(index = 3, value = entity.unitId)
        statement.bindText(index = 4, value = entity.subject)
      }
    }
  }

  /**
   * Returns the new rowid, or -1 when the ignore clause skipped the row.
   */
  public override suspend fun insert(ref: DatabaseEntriesParticipantCrossRef): Long {
    return performSuspending(db = db, isReadOnly = false, inTransaction = true, block = { _connection: SQLiteConnection ->
      insertAdapter.insertAndReturnId(connection = _connection, entity = ref)
    })
  }

  /**
   * The whole list is inserted in one transaction, so an exception rolls back every row. Ids come
   * back in input order; for three refs where the second is ignored, the result is [id, -1, id].
   */
  public override suspend fun insert(entities: List<DatabaseEntriesParticipantCrossRef>): List<Long> {
    return performSuspending(db = db, isReadOnly = false, inTransaction = true, block = { _connection: SQLiteConnection ->
      insertAdapter.insertAndReturnIdsList(connection = _connection, entities = entities)
    })
  }

  public override suspend fun update(ref: DatabaseEntriesParticipantCrossRef): Int {
    return performSuspending(db = db, isReadOnly = false, inTransaction = true, block = { _connection: SQLiteConnection ->
      val _result: Int = updateAdapter.handle(connection = _connection, entity = ref)
      _result
    })
  }

  public companion object {
    /**
     * Empty because both columns bind directly as a long and as text, so no type converter is
     * needed.
     */
    public val requiredConverters: List<KClass<*>>
      get() {
        return emptyList()
      }
  }
}
