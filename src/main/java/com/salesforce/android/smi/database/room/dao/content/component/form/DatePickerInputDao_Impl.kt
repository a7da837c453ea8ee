/*
 * Implements the date picker input DAO by writing DatabaseDatePickerInput rows to SQLite through
 * prebuilt Room adapters. Each public method opens a writable transaction through
 * performSuspending and hands the connection to one adapter. That adapter prepares its SQL and
 * binds the entity's fields to numbered placeholders. The insert and update adapters bind the same
 * ten columns in the same order, turning the nullable Boolean into an integer and the InputType
 * enum into its name. The update finds its row by the pair of id and parentSectionId.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseDatePickerInput
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.InputType
import kotlin.reflect.KClass

@Suppress("ktlint", "detekt", "SwallowedException")
public class DatePickerInputDao_Impl public constructor(
  private val __db: RoomDatabase,
) : DatePickerInputDao() {
  /**
   * With OR IGNORE, a row whose key already exists is left as it is; it is neither replaced nor
   * reported as an error.
   */
  private val __insertAdapterOfDatabaseDatePickerInput: EntityInsertAdapter<DatabaseDatePickerInput> =
      object : EntityInsertAdapter<DatabaseDatePickerInput>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `DatabaseDatePickerInput` (`parentSectionId`,`id`,`label`,`hintText`,`required`,`dateFormat`,`startDate`,`minimumDate`,`maximumDate`,`inputType`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    // Placeholder positions follow the INSERT's column list, so position 1 is parentSectionId and
    // position 10 is inputType; reordering either side alone breaks the mapping.
    protected override fun bind(statement: SQLiteStatement, entity: DatabaseDatePickerInput) {
      statement.bindLong(1, entity.parentSectionId)
      statement.bindText(2, entity.id)
      statement.bindText(3, entity.label)
      val _tmpHintText: String? = entity.hintText
      if (_tmpHintText == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpHintText)
      }
      // required has three states: true is stored as 1, false as 0 and null as SQL NULL, so
      // "unknown" stays distinct from "not required".
      val _tmpRequired: Boolean? = entity.required
      val _tmp: Int?
      if (_tmpRequired == null) {
        _tmp = null
      } else {
        _tmp = if (_tmpRequired) 1 else 0
      }
      if (_tmp == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmp.toLong())
      }
      val _tmpDateFormat: String? = entity.dateFormat
      if (_tmpDateFormat == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpDateFormat)
      }
      val _tmpStartDate: String? = entity.startDate
      if (_tmpStartDate == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpStartDate)
      }
      val _tmpMinimumDate: String? = entity.minimumDate
      if (_tmpMinimumDate == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpMinimumDate)
      }
      val _tmpMaximumDate: String? = entity.maximumDate
      if (_tmpMaximumDate == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpMaximumDate)
      }
      // inputType is non-null and is stored as the text of its constant name, for example
      // InputType.DatePickerInput becomes "DatePickerInput".
      statement.bindText(10, __InputType_enumToString(entity.inputType))
    }
  }

  private val __deleteAdapterOfDatabaseDatePickerInput: EntityDeleteOrUpdateAdapter<DatabaseDatePickerInput>
      =
      object : EntityDeleteOrUpdateAdapter<DatabaseDatePickerInput>() {
    protected override fun createQuery(): String =
        "DELETE FROM `DatabaseDatePickerInput` WHERE `id` = ? AND `parentSectionId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseDatePickerInput) {
      statement.bindText(1, entity.id)
      statement.bindLong(2, entity.parentSectionId)
    }
  }

  /**
   * With OR ABORT, a constraint violation fails and rolls back this statement instead of being
   * silently skipped.
   */
  private val __updateAdapterOfDatabaseDatePickerInput: EntityDeleteOrUpdateAdapter<DatabaseDatePickerInput>
      =
      object : EntityDeleteOrUpdateAdapter<DatabaseDatePickerInput>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `DatabaseDatePickerInput` SET `parentSectionId` = ?,`id` = ?,`label` = ?,`hintText` = ?,`required` = ?,`dateFormat` = ?,`startDate` = ?,`minimumDate` = ?,`maximumDate` = ?,`inputType` = ? WHERE `id` = ? AND `parentSectionId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseDatePickerInput) {
      statement.bindLong(1, entity.parentSectionId)
      statement.bindText(2, entity.id)
      statement.bindText(3, entity.label)
      val _tmpHintText: String? = entity.hintText
      if (_tmpHintText == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpHintText)
      }
      val _tmpRequired: Boolean? = entity.required
      val _tmp: Int?
      if (_tmpRequired == null) {
        _tmp = null
      } else {
        _tmp = if (_tmpRequired) 1 else 0
      }
      if (_tmp == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmp.toLong())
      }
      val _tmpDateFormat: String? = entity.dateFormat
      if (_tmpDateFormat == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpDateFormat)
      }
      val _tmpStartDate: String? = entity.startDate
      if (_tmpStartDate == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpStartDate)
      }
      val _tmpMinimumDate: String? = entity.minimumDate
      if (_tmpMinimumDate == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpMinimumDate)
      }
      val _tmpMaximumDate: String? = entity.maximumDate
      if (_tmpMaximumDate == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpMaximumDate)
      }
      statement.bindText(10, __InputType_enumToString(entity.inputType))
      // Positions 11 and 12 feed the WHERE clause from the same entity. The row matched is
      // therefore the one with this entity's id and parentSectionId, and those two key columns are
      // rewritten with their current values.
      statement.bindText(11, entity.id)
      statement.bindLong(12, entity.parentSectionId)
    }
  }

  /**
   * Runs as a writable transaction and returns the row id that the insert adapter reports for this
   * entity.
   */
  public override suspend fun insert(input: DatabaseDatePickerInput): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfDatabaseDatePickerInput.insertAndReturnId(_connection,
        input)
    _result
  }

  /**
   * Inserts the whole list inside one transaction, so the ids come back in list order and a
   * failure partway through rolls back the earlier rows.
   */
  public override suspend fun insert(list: List<DatabaseDatePickerInput>): List<Long> {
    return performSuspending(__db, false, true) { _connection ->
      val _result: List<Long> = __insertAdapterOfDatabaseDatePickerInput.insertAndReturnIdsList(_connection, list)
      _result
    }
  }

  /**
   * Returns the number of rows the UPDATE changed, which is 0 when no row has this id and
   * parentSectionId pair.
   */
  public override suspend fun update(input: DatabaseDatePickerInput): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfDatabaseDatePickerInput.handle(_connection, input)
    _result
  }

  /**
   * The when over InputType must be exhaustive, so adding a constant without a branch here stops
   * compilation; the strings returned are exactly what stored rows contain.
   */
  private fun __InputType_enumToString(_value: InputType): String = when (_value) {
      InputType.SelectInput -> "SelectInput"
      InputType.OptionPickerInput -> "OptionPickerInput"
      InputType.DatePickerInput -> "DatePickerInput"
      InputType.TextInput -> "TextInput"
    }

  public companion object {
    /**
     * Empty because every column binds directly as text, integer or null, without a registered
     * type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
