package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.convertUUIDToByte
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated

import com.salesforce.android.smi.database.room.model.prechat.DatabasePreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType

import java.util.UUID
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
@Generated(value=["androidx.room.RoomProcessor"])
@SuppressWarnings(value=["unchecked", "deprecation"])
public class PreChatFieldDao_Impl(
  __db: RoomDatabase,
) : PreChatFieldDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabasePreChatField: EntityInsertAdapter<DatabasePreChatField>

  private val __deleteAdapterOfDatabasePreChatField: EntityDeleteOrUpdateAdapter<DatabasePreChatField>

  private val __updateAdapterOfDatabasePreChatField: EntityDeleteOrUpdateAdapter<DatabasePreChatField>
  init {
    this.__db = __db
    this.__insertAdapterOfDatabasePreChatField = object : EntityInsertAdapter<DatabasePreChatField>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabasePreChatField` (`name`,`order`,`type`,`required`,`maxLength`,`userInput`,`errorType`,`isHidden`,`conversationId`,`choiceListId`,`display`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabasePreChatField) {
        statement.bindText(1, entity.name)
        statement.bindLong(2, entity.order.toLong())
        val _tmp: String = __PreChatFieldType_enumToString(entity.type)
        statement.bindText(3, _tmp)
        val _tmp_1: Int = if (entity.required) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        statement.bindLong(5, entity.maxLength.toLong())
        statement.bindText(6, entity.userInput)
        val _tmp_2: String = __PreChatErrorType_enumToString(entity.errorType)
        statement.bindText(7, _tmp_2)
        val _tmp_3: Int = if (entity.isHidden) 1 else 0
        statement.bindLong(8, _tmp_3.toLong())
        statement.bindBlob(9, convertUUIDToByte(entity.conversationId))
        val _tmpChoiceListId: String? = entity.choiceListId
        if (_tmpChoiceListId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpChoiceListId)
        }
        statement.bindText(11, entity.labels.display)
      }
    }
    this.__deleteAdapterOfDatabasePreChatField = object : EntityDeleteOrUpdateAdapter<DatabasePreChatField>() {
      protected override fun createQuery(): String = "DELETE FROM `DatabasePreChatField` WHERE `name` = ? AND `conversationId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabasePreChatField) {
        statement.bindText(1, entity.name)
        statement.bindBlob(2, convertUUIDToByte(entity.conversationId))
      }
    }
    this.__updateAdapterOfDatabasePreChatField = object : EntityDeleteOrUpdateAdapter<DatabasePreChatField>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `DatabasePreChatField` SET `name` = ?,`order` = ?,`type` = ?,`required` = ?,`maxLength` = ?,`userInput` = ?,`errorType` = ?,`isHidden` = ?,`conversationId` = ?,`choiceListId` = ?,`display` = ? WHERE `name` = ? AND `conversationId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabasePreChatField) {
        statement.bindText(1, entity.name)
        statement.bindLong(2, entity.order.toLong())
        val _tmp: String = __PreChatFieldType_enumToString(entity.type)
        statement.bindText(3, _tmp)
        val _tmp_1: Int = if (entity.required) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        statement.bindLong(5, entity.maxLength.toLong())
        statement.bindText(6, entity.userInput)
        val _tmp_2: String = __PreChatErrorType_enumToString(entity.errorType)
        statement.bindText(7, _tmp_2)
        val _tmp_3: Int = if (entity.isHidden) 1 else 0
        statement.bindLong(8, _tmp_3.toLong())
        statement.bindBlob(9, convertUUIDToByte(entity.conversationId))
        val _tmpChoiceListId: String? = entity.choiceListId
        if (_tmpChoiceListId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpChoiceListId)
        }
        statement.bindText(11, entity.labels.display)
        statement.bindText(12, entity.name)
        statement.bindBlob(13, convertUUIDToByte(entity.conversationId))
      }
    }
  }

  public override suspend fun insert(field: DatabasePreChatField): Long = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfDatabasePreChatField.insertAndReturnId(_connection, field)
      }

  public override suspend fun insert(fields: List<DatabasePreChatField>): List<Long> = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfDatabasePreChatField.insertAndReturnIdsList(_connection, fields)
      }

  public override suspend fun update(field: DatabasePreChatField): Int = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfDatabasePreChatField.handle(_connection, field)
      }

  public override suspend fun delete(uuid: UUID): Int {
    return performSuspending(__db, false, true) { _connection ->
      val _stmtSql: String = "DELETE FROM DatabasePreChatField WHERE conversationId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
      try {
        val _argIndex: Int = 1
        val _tmp: ByteArray = convertUUIDToByte(uuid)
        _stmt.bindBlob(_argIndex, _tmp)
        _stmt.step()
        val _result: Int = getTotalChangedRows(_connection)
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __PreChatFieldType_enumToString(_value: PreChatFieldType): String {
    val _result: String = when (_value) {
      PreChatFieldType.Email -> "Email"
      PreChatFieldType.Text -> "Text"
      PreChatFieldType.Number -> "Number"
      PreChatFieldType.Phone -> "Phone"
      PreChatFieldType.Checkbox -> "Checkbox"
      PreChatFieldType.ChoiceList -> "ChoiceList"
    }
    return _result
  }

  private fun __PreChatErrorType_enumToString(_value: PreChatErrorType): String {
    val _result: String = when (_value) {
      PreChatErrorType.EmailFormat -> "EmailFormat"
      PreChatErrorType.NumberFormat -> "NumberFormat"
      PreChatErrorType.PhoneFormat -> "PhoneFormat"
      PreChatErrorType.RequiredField -> "RequiredField"
      PreChatErrorType.MaxLength -> "MaxLength"
      PreChatErrorType.RequiresTermsAccepted -> "RequiresTermsAccepted"
      PreChatErrorType.None -> "None"
    }
    return _result
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
