package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

import com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenValidationResult

@Suppress("ktlint:standard:max-line-length", "ktlint:no-consecutive-blank-lines")
@Generated(value = ["androidx.room.RoomProcessor"])
internal class StreamingTokenDao_Impl(
  private val __db: RoomDatabase,
) : StreamingTokenDao() {
  private val __insertAdapterOfDatabaseStreamingToken: EntityInsertAdapter<DatabaseStreamingToken> =
      object : EntityInsertAdapter<DatabaseStreamingToken>() {
        protected override fun createQuery(): String =
            "INSERT OR IGNORE INTO `DatabaseStreamingToken` (`tokenType`,`sequenceNumber`,`timestamp`,`targetMessageIdentifier`,`text`,`valid`,`reason`) VALUES (?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseStreamingToken) {
          statement.bindText(1, __streamingTokenTypeToString(entity.tokenType))
          statement.bindLong(2, entity.sequenceNumber.toLong())
          statement.bindLong(3, entity.timestamp)
          statement.bindText(4, entity.targetMessageIdentifier)
          val _tmpText: String? = entity.text
          if (_tmpText == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, _tmpText)
          }
          val _tmpStreamingTokenValidationResult: StreamingTokenValidationResult? =
              entity.streamingTokenValidationResult
          if (_tmpStreamingTokenValidationResult != null) {
            val _tmp: Int = if (_tmpStreamingTokenValidationResult.valid) 1 else 0
            statement.bindLong(6, _tmp.toLong())
            val _tmpReason: String? = _tmpStreamingTokenValidationResult.reason
            if (_tmpReason == null) {
              statement.bindNull(7)
            } else {
              statement.bindText(7, _tmpReason)
            }
          } else {
            statement.bindNull(6)
            statement.bindNull(7)
          }
        }
      }

  private val __deleteAdapterOfDatabaseStreamingToken:
      EntityDeleteOrUpdateAdapter<DatabaseStreamingToken> =
      object : EntityDeleteOrUpdateAdapter<DatabaseStreamingToken>() {
        protected override fun createQuery(): String =
            "DELETE FROM `DatabaseStreamingToken` WHERE `targetMessageIdentifier` = ? AND `sequenceNumber` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseStreamingToken) {
          statement.bindText(1, entity.targetMessageIdentifier)
          statement.bindLong(2, entity.sequenceNumber.toLong())
        }
      }

  private val __updateAdapterOfDatabaseStreamingToken:
      EntityDeleteOrUpdateAdapter<DatabaseStreamingToken> =
      object : EntityDeleteOrUpdateAdapter<DatabaseStreamingToken>() {
        protected override fun createQuery(): String =
            "UPDATE OR ABORT `DatabaseStreamingToken` SET `tokenType` = ?,`sequenceNumber` = ?,`timestamp` = ?,`targetMessageIdentifier` = ?,`text` = ?,`valid` = ?,`reason` = ? WHERE `targetMessageIdentifier` = ? AND `sequenceNumber` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseStreamingToken) {
          statement.bindText(1, __streamingTokenTypeToString(entity.tokenType))
          statement.bindLong(2, entity.sequenceNumber.toLong())
          statement.bindLong(3, entity.timestamp)
          statement.bindText(4, entity.targetMessageIdentifier)
          val _tmpText: String? = entity.text
          if (_tmpText == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, _tmpText)
          }
          val _tmpStreamingTokenValidationResult: StreamingTokenValidationResult? =
              entity.streamingTokenValidationResult
          if (_tmpStreamingTokenValidationResult != null) {
            val _tmp: Int = if (_tmpStreamingTokenValidationResult.valid) 1 else 0
            statement.bindLong(6, _tmp.toLong())
            val _tmpReason: String? = _tmpStreamingTokenValidationResult.reason
            if (_tmpReason == null) {
              statement.bindNull(7)
            } else {
              statement.bindText(7, _tmpReason)
            }
          } else {
            statement.bindNull(6)
            statement.bindNull(7)
          }
          statement.bindText(8, entity.targetMessageIdentifier)
          statement.bindLong(9, entity.sequenceNumber.toLong())
        }
      }

  public override suspend fun insert(token: DatabaseStreamingToken): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfDatabaseStreamingToken.insertAndReturnId(_connection, token)
    _result
  }

  public override suspend fun insert(tokens: List<DatabaseStreamingToken>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfDatabaseStreamingToken.insertAndReturnIdsList(_connection, tokens)
    _result
  }

  public override suspend fun update(token: DatabaseStreamingToken): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfDatabaseStreamingToken.handle(_connection, token)
    _result
  }

  private fun __streamingTokenTypeToString(_value: StreamingTokenType): String = when (_value) {
    StreamingTokenType.StreamingTokenValidation -> "StreamingTokenValidation"
    StreamingTokenType.MessageStreamingToken -> "MessageStreamingToken"
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList<KClass<*>>()
  }
}
