/*
 * Implements the form error DAO by writing DatabaseFormError rows through Room adapters, each run
 * inside a writable transaction opened by performSuspending. The insert and update adapters bind
 * parentEntryId, the ErrorType name, the message and an optional error code in the same order. The
 * update's WHERE clause matches rows on parentEntryId alone, so that column is the only key this
 * class uses to find a row.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError.ErrorType
import kotlin.reflect.KClass

@Suppress("ktlint", "detekt", "SwallowedException")
public class FormErrorDao_Impl public constructor(
  private val __db: RoomDatabase,
) : FormErrorDao() {
  /**
   * OR IGNORE leaves an existing conflicting row untouched, so a second error that clashes on a
   * key is dropped and the first one is kept.
   */
  private val __insertAdapterOfDatabaseFormError: EntityInsertAdapter<DatabaseFormError> = object :
      EntityInsertAdapter<DatabaseFormError>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `DatabaseFormError` (`parentEntryId`,`errorType`,`errorMessage`,`errorCode`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseFormError) {
      statement.bindText(1, entity.parentEntryId)
      // errorType is stored as its constant name, for example ErrorType.FormRequestExpired becomes
      // "FormRequestExpired"; errorMessage is always bound as text, while errorCode may be NULL.
      statement.bindText(2, __ErrorType_enumToString(entity.errorType))
      statement.bindText(3, entity.errorMessage)
      val _tmpErrorCode: String? = entity.errorCode
      if (_tmpErrorCode == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpErrorCode)
      }
    }
  }

  private val __deleteAdapterOfDatabaseFormError: EntityDeleteOrUpdateAdapter<DatabaseFormError> =
      object : EntityDeleteOrUpdateAdapter<DatabaseFormError>() {
    protected override fun createQuery(): String = "DELETE FROM `DatabaseFormError` WHERE `parentEntryId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseFormError) {
      statement.bindText(1, entity.parentEntryId)
    }
  }

  private val __updateAdapterOfDatabaseFormError: EntityDeleteOrUpdateAdapter<DatabaseFormError> =
      object : EntityDeleteOrUpdateAdapter<DatabaseFormError>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `DatabaseFormError` SET `parentEntryId` = ?,`errorType` = ?,`errorMessage` = ?,`errorCode` = ? WHERE `parentEntryId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseFormError) {
      statement.bindText(1, entity.parentEntryId)
      statement.bindText(2, __ErrorType_enumToString(entity.errorType))
      statement.bindText(3, entity.errorMessage)
      val _tmpErrorCode: String? = entity.errorCode
      if (_tmpErrorCode == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpErrorCode)
      }
      // Position 5 feeds the WHERE clause, so every row with this parentEntryId is overwritten
      // with the new type, message and code.
      statement.bindText(5, entity.parentEntryId)
    }
  }

  /**
   * Inserts one row in a writable transaction and returns the row id that the adapter reports.
   */
  public override suspend fun insert(e: DatabaseFormError): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfDatabaseFormError.insertAndReturnId(_connection, e)
    _result
  }

  /**
   * One transaction covers the whole list, and the ids are returned in list order.
   */
  public override suspend fun insert(list: List<DatabaseFormError>): List<Long> {
    return performSuspending(__db, false, true) { _connection ->
      val _result: List<Long> = __insertAdapterOfDatabaseFormError.insertAndReturnIdsList(_connection, list)
      _result
    }
  }

  /**
   * Returns how many rows the UPDATE changed; 0 means no row had this parentEntryId.
   */
  public override suspend fun update(e: DatabaseFormError): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfDatabaseFormError.handle(_connection, e)
    _result
  }

  /**
   * The when must be exhaustive, so a new ErrorType constant needs a branch here before this
   * compiles; these names are the values stored in the column.
   */
  private fun __ErrorType_enumToString(_value: ErrorType): String = when (_value) {
      ErrorType.InvalidFormResponse -> "InvalidFormResponse"
      ErrorType.FormRequestExpired -> "FormRequestExpired"
      ErrorType.ApiResultErrorCode -> "ApiResultErrorCode"
      ErrorType.InternalServerError -> "InternalServerError"
    }

  public companion object {
    /**
     * No type converters are needed, because the enum is mapped to text by the method above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
