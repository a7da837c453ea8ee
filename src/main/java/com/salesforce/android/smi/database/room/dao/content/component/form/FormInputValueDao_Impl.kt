/*
 * Writes form input values into the DatabaseInputValue table on behalf of FormInputValueDao. The
 * init block builds statement adapters. Each adapter pairs an SQL statement with a bind that
 * copies entity fields into numbered parameters. The public methods pass these adapters to
 * performSuspending, which runs them on a writable connection inside a transaction. The two enum
 * fields are stored as their constant names and nullable fields as SQL NULL, with rows keyed by
 * the numeric id.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import kotlin.reflect.KClass

public class FormInputValueDao_Impl(
  database: RoomDatabase,
) : FormInputValueDao() {
  private val __db: RoomDatabase

  /**
   * Shared by both insert overloads; with OR IGNORE a row whose key already exists is left
   * untouched and Room reports -1 for it instead of a row id.
   */
  private val __insertAdapterOfDatabaseInputValue: EntityInsertAdapter<DatabaseInputValue>

  private val __deleteAdapterOfDatabaseInputValue: EntityDeleteOrUpdateAdapter<DatabaseInputValue>

  private val __updateAdapterOfDatabaseInputValue: EntityDeleteOrUpdateAdapter<DatabaseInputValue>
  init {
    this.__db = database
    this.__insertAdapterOfDatabaseInputValue = object : EntityInsertAdapter<DatabaseInputValue>() {
      // An id of 0 is stored as NULL so that SQLite assigns a new row id.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseInputValue` (`parentEntryId`,`inputValueType`,`inputValueId`,`inputValueLabel`,`valueType`,`value`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseInputValue) {
        // Parameter indexes follow the column list in createQuery, 1 for parentEntryId through 7
        // for id; reordering either side puts values in the wrong columns.
        statement.bindText(1, entity.parentEntryId)
        statement.bindText(2, __InputValueType_enumToString(entity.inputValueType))
        statement.bindText(3, entity.inputValueId)
        val _tmpInputValueLabel: String? = entity.inputValueLabel
        // Nullable fields need an explicit bindNull, since bindText accepts only a non-null
        // String.
        if (_tmpInputValueLabel == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpInputValueLabel)
        }
        val _tmpValueType: Value.ValueType? = entity.valueType
        if (_tmpValueType == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, __ValueType_enumToString(_tmpValueType))
        }
        val _tmpValue: String? = entity.value
        if (_tmpValue == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpValue)
        }
        statement.bindLong(7, entity.id)
      }
    }
    this.__deleteAdapterOfDatabaseInputValue = object : EntityDeleteOrUpdateAdapter<DatabaseInputValue>() {
      protected override fun createQuery(): String = "DELETE FROM `DatabaseInputValue` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseInputValue) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfDatabaseInputValue = object : EntityDeleteOrUpdateAdapter<DatabaseInputValue>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseInputValue` SET `parentEntryId` = ?,`inputValueType` = ?,`inputValueId` = ?,`inputValueLabel` = ?,`valueType` = ?,`value` = ?,`id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseInputValue) {
        statement.bindText(1, entity.parentEntryId)
        statement.bindText(2, __InputValueType_enumToString(entity.inputValueType))
        statement.bindText(3, entity.inputValueId)
        val _tmpInputValueLabel: String? = entity.inputValueLabel
        if (_tmpInputValueLabel == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpInputValueLabel)
        }
        val _tmpValueType: Value.ValueType? = entity.valueType
        if (_tmpValueType == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, __ValueType_enumToString(_tmpValueType))
        }
        val _tmpValue: String? = entity.value
        if (_tmpValue == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpValue)
        }
        statement.bindLong(7, entity.id)
        // Index 8 feeds the WHERE with the same id as the SET at index 7, so an update never moves
        // a row to another id.
        statement.bindLong(8, entity.id)
      }
    }
  }

  /**
   * Returns the new row id, so an entity with id 0 gets a freshly assigned one such as 12, while
   * an id already stored yields -1.
   */
  public override suspend fun insert(`value`: DatabaseInputValue): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfDatabaseInputValue.insertAndReturnId(_connection, value)
    _result
  }

  /**
   * Ids come back in list order with -1 for each ignored entry, an empty list gives an empty
   * result, and a thrown error rolls back the whole batch.
   */
  public override suspend fun insert(`value`: List<DatabaseInputValue>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfDatabaseInputValue.insertAndReturnIdsList(_connection, value)
    _result
  }

  /**
   * Returns 1 if a row with this id was rewritten and 0 if none has it; OR ABORT makes a
   * constraint conflict throw.
   */
  public override suspend fun update(`value`: DatabaseInputValue): Int = performSuspending(__db, false, true) { _connection ->
    var _result = 0
    _result += __updateAdapterOfDatabaseInputValue.handle(_connection, value)
    _result
  }

  /**
   * Stores each constant as its exact name; the when has no else, so adding an InputValueType
   * constant fails to compile until a branch is added here.
   */
  private fun __InputValueType_enumToString(_value: InputValue.InputValueType): String = when (_value) {
    InputValue.InputValueType.SingleInputValue ->"SingleInputValue"

    InputValue.InputValueType.SelectedOptionsInputValue ->"SelectedOptionsInputValue"
  }

  /**
   * Called only for a non-null valueType; DateTimeValue, for example, is written as the text
   * DateTimeValue.
   */
  private fun __ValueType_enumToString(_value: Value.ValueType): String = when (_value) {
    Value.ValueType.TextValue ->"TextValue"

    Value.ValueType.IntegerValue ->"IntegerValue"

    Value.ValueType.DoubleValue ->"DoubleValue"

    Value.ValueType.UrlValue ->"UrlValue"

    Value.ValueType.DateValue ->"DateValue"

    Value.ValueType.DateTimeValue ->"DateTimeValue"
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
