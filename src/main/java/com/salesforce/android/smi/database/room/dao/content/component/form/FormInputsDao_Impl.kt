/*
 * Writes DatabaseFormInputs rows for FormInputsDao, using parentEntryId as the key. The adapters
 * built in init turn an entity into bound SQL, and each public method runs one of them inside a
 * writable transaction through performSuspending. Inserts skip a row whose key already exists, and
 * updates rewrite formTitle and message for the matching parentEntryId.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputs
import kotlin.reflect.KClass

public class FormInputsDao_Impl(
  database: RoomDatabase,
) : FormInputsDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseFormInputs: EntityInsertAdapter<DatabaseFormInputs>

  private val __deleteAdapterOfDatabaseFormInputs: EntityDeleteOrUpdateAdapter<DatabaseFormInputs>

  private val __updateAdapterOfDatabaseFormInputs: EntityDeleteOrUpdateAdapter<DatabaseFormInputs>
  init {
    this.__db = database
    this.__insertAdapterOfDatabaseFormInputs = object : EntityInsertAdapter<DatabaseFormInputs>() {
      // All three columns are non-null strings, so each binds with bindText and no NULL branch is
      // needed.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseFormInputs` (`parentEntryId`,`formTitle`,`message`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseFormInputs) {
        statement.bindText(1, entity.parentEntryId)
        statement.bindText(2, entity.formTitle)
        statement.bindText(3, entity.message)
      }
    }
    this.__deleteAdapterOfDatabaseFormInputs = object : EntityDeleteOrUpdateAdapter<DatabaseFormInputs>() {
      protected override fun createQuery(): String = "DELETE FROM `DatabaseFormInputs` WHERE `parentEntryId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseFormInputs) {
        statement.bindText(1, entity.parentEntryId)
      }
    }
    this.__updateAdapterOfDatabaseFormInputs = object : EntityDeleteOrUpdateAdapter<DatabaseFormInputs>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseFormInputs` SET `parentEntryId` = ?,`formTitle` = ?,`message` = ? WHERE `parentEntryId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseFormInputs) {
        statement.bindText(1, entity.parentEntryId)
        statement.bindText(2, entity.formTitle)
        statement.bindText(3, entity.message)
        // Index 4 repeats parentEntryId for the WHERE, so an update can change formTitle and
        // message but never the key itself.
        statement.bindText(4, entity.parentEntryId)
      }
    }
  }

  /**
   * Returns the new row id, or -1 when an existing key made OR IGNORE skip the insert.
   */
  public override suspend fun insert(inputs: DatabaseFormInputs): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfDatabaseFormInputs.insertAndReturnId(_connection, inputs)
    _result
  }

  /**
   * One transaction covers the list and ids align with input positions; for example, two entries
   * where the second already exists give a new id and then -1.
   */
  public override suspend fun insert(inputs: List<DatabaseFormInputs>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfDatabaseFormInputs.insertAndReturnIdsList(_connection, inputs)
    _result
  }

  /**
   * Returns 1 when a row with this parentEntryId was rewritten and 0 when none exists.
   */
  public override suspend fun update(inputs: DatabaseFormInputs): Int = performSuspending(__db, false, true) { _connection ->
    var _result = 0
    _result += __updateAdapterOfDatabaseFormInputs.handle(_connection, inputs)
    _result
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
