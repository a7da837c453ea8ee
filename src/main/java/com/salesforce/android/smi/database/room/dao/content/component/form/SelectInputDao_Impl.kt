/*
 * Writes DatabaseSelectInput rows through Room using three statement adapters built once in the
 * constructor: insert-or-ignore, delete and update. The delete and update adapters locate rows by
 * the pair id and parentSectionId. Public writes pass the entity to an adapter inside
 * performSuspending, which runs on a writable connection within a transaction. Binding is
 * positional, so each SQL column list and its bind indices must change together. Booleans become 0
 * or 1, null fields become NULL, and inputType is stored as text from the local enum mapping.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseSelectInput
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.InputType
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_PROJECTION")
public class SelectInputDao_Impl(
  __db: RoomDatabase,
) : SelectInputDao() {
  private val db: RoomDatabase

  private val __insertAdapterOfDatabaseSelectInput: EntityInsertAdapter<DatabaseSelectInput>

  private val __deleteAdapterOfDatabaseSelectInput: EntityDeleteOrUpdateAdapter<DatabaseSelectInput>

  private val __updateAdapterOfDatabaseSelectInput: EntityDeleteOrUpdateAdapter<DatabaseSelectInput>
  init {
    this.db = __db
    // OR IGNORE leaves a conflicting existing row as it is instead of throwing, and Room reports
    // -1 as the id for that entity.
    this.__insertAdapterOfDatabaseSelectInput = object : EntityInsertAdapter<DatabaseSelectInput>()
        {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseSelectInput` (`parentSectionId`,`id`,`label`,`hintText`,`required`,`multipleSelection`,`selectedOptionIndex`,`inputType`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseSelectInput) {
        statement.bindLong(1, entity.parentSectionId)
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.label)
        val _tmpHintText: String? = entity.hintText
        if (_tmpHintText == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpHintText)
        }
        // required is a nullable Boolean, so three states reach the column: true binds 1, false
        // binds 0 and null binds NULL. For example, required = false stores 0, not NULL.
        val _tmp: Int? = entity.required?.let {
          if (it) {
            1
          } else {
            0
          }
        }
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
        // multipleSelection is non-null, so its column gets 1 or 0 and never NULL.
        val _tmp_1: Int = if (entity.multipleSelection) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        // A null index binds NULL. Any other index, such as 2, is widened to the long 2.
        val _tmpSelectedOptionIndex: Int? = entity.selectedOptionIndex
        if (_tmpSelectedOptionIndex == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpSelectedOptionIndex.toLong())
        }
        val _tmpInputType: String = __InputType_enumToString(entity.inputType)
        statement.bindText(8, _tmpInputType)
      }
    }
    this.__deleteAdapterOfDatabaseSelectInput = object :
        EntityDeleteOrUpdateAdapter<DatabaseSelectInput>() {
      // Both parts of the key must match, so only the input with this id under this
      // parentSectionId is removed.
      protected override fun createQuery(): String =
          "DELETE FROM `DatabaseSelectInput` WHERE `id` = ? AND `parentSectionId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseSelectInput) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.parentSectionId)
      }
    }
    this.__updateAdapterOfDatabaseSelectInput = object :
        EntityDeleteOrUpdateAdapter<DatabaseSelectInput>() {
      // OR ABORT turns a constraint violation into an exception instead of skipping or replacing
      // rows.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseSelectInput` SET `parentSectionId` = ?,`id` = ?,`label` = ?,`hintText` = ?,`required` = ?,`multipleSelection` = ?,`selectedOptionIndex` = ?,`inputType` = ? WHERE `id` = ? AND `parentSectionId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseSelectInput) {
        statement.bindLong(1, entity.parentSectionId)
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.label)
        val _tmpHintText: String? = entity.hintText
        if (_tmpHintText == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpHintText)
        }
        val _tmp: Int? = entity.required?.let {
          if (it) {
            1
          } else {
            0
          }
        }
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
        val _tmp_1: Int = if (entity.multipleSelection) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        val _tmpSelectedOptionIndex: Int? = entity.selectedOptionIndex
        if (_tmpSelectedOptionIndex == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpSelectedOptionIndex.toLong())
        }
        val _tmpInputType: String = __InputType_enumToString(entity.inputType)
        statement.bindText(8, _tmpInputType)
        // Parameters 9 and 10 repeat the entity's own id and parentSectionId for the WHERE clause.
        // The row is therefore located by the key the entity already carries, and this update
        // cannot move an input to another id or section.
        statement.bindText(9, entity.id)
        statement.bindLong(10, entity.parentSectionId)
      }
    }
  }

  public override suspend fun insert(entity: DatabaseSelectInput): Long = performSuspending(db, false,
      true) { _connection ->
    val _result: Long = __insertAdapterOfDatabaseSelectInput.insertAndReturnId(_connection, entity)
    _result
  }

  /**
   * The whole list runs in one transaction and yields one id per element in list order, with -1
   * for any element skipped by OR IGNORE.
   */
  public override suspend fun insert(list: List<DatabaseSelectInput>): List<Long> =
      performSuspending(db, false, true) { _connection ->
    val _result: List<Long> =
        __insertAdapterOfDatabaseSelectInput.insertAndReturnIdsList(_connection, list)
    _result
  }

  /**
   * Returns the number of rows matched by id and parentSectionId, or 0 when none exists, because
   * the accumulator starts at 0.
   */
  public override suspend fun update(entity: DatabaseSelectInput): Int = performSuspending(db, false,
      true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfDatabaseSelectInput.handle(_connection, entity)
    _result
  }

  /**
   * Each InputType constant maps to its own name as stored text. The when is exhaustive, so a new
   * constant must be mapped here before the code compiles.
   */
  private fun __InputType_enumToString(_value: InputType): String = when (_value) {
    InputType.SelectInput -> "SelectInput"
    InputType.OptionPickerInput -> "OptionPickerInput"
    InputType.DatePickerInput -> "DatePickerInput"
    InputType.TextInput -> "TextInput"
  }

  public companion object {
    /**
     * The list is empty because the Boolean, Int and enum columns are converted inline in the bind
     * methods.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
