package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RoutingResultDao_Impl(
  __db: RoomDatabase,
) : RoutingResultDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseRoutingResult: EntityInsertAdapter<DatabaseRoutingResult>

  private val __deleteAdapterOfDatabaseRoutingResult: EntityDeleteOrUpdateAdapter<DatabaseRoutingResult>

  private val __updateAdapterOfDatabaseRoutingResult: EntityDeleteOrUpdateAdapter<DatabaseRoutingResult>
  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseRoutingResult = object : EntityInsertAdapter<DatabaseRoutingResult>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseRoutingResult` (`id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, `entity`: DatabaseRoutingResult) {
        statement.bindText(1, `entity`.id)
        statement.bindText(2, `entity`.recordId)
        statement.bindText(3, __routingFailureTypeToString(`entity`.failureType))
        statement.bindText(4, __routingTypeToString(`entity`.routingType))
        statement.bindText(5, `entity`.failureReason)
        statement.bindText(6, `entity`.parentEntryId)
        val _tmpEstimatedWaitTime: EstimatedWaitTime? = `entity`.estimatedWaitTime
        if (_tmpEstimatedWaitTime != null) {
          val _tmp: Int?
          val _tmpIsEWTRequested: Boolean? = _tmpEstimatedWaitTime.isEWTRequested
          if (_tmpIsEWTRequested == null) {
            _tmp = null
          } else {
            _tmp = if (_tmpIsEWTRequested) 1 else 0
          }
          if (_tmp == null) {
            statement.bindNull(7)
          } else {
            statement.bindLong(7, _tmp.toLong())
          }
          val _tmpEstimatedWaitTimeInSeconds: Int? = _tmpEstimatedWaitTime.estimatedWaitTimeInSeconds
          if (_tmpEstimatedWaitTimeInSeconds == null) {
            statement.bindNull(8)
          } else {
            statement.bindLong(8, _tmpEstimatedWaitTimeInSeconds.toLong())
          }
        } else {
          statement.bindNull(7)
          statement.bindNull(8)
        }
      }
    }
    this.__deleteAdapterOfDatabaseRoutingResult = object : EntityDeleteOrUpdateAdapter<DatabaseRoutingResult>() {
      protected override fun createQuery(): String = "DELETE FROM `DatabaseRoutingResult` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, `entity`: DatabaseRoutingResult) {
        statement.bindText(1, `entity`.id)
      }
    }
    this.__updateAdapterOfDatabaseRoutingResult = object : EntityDeleteOrUpdateAdapter<DatabaseRoutingResult>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseRoutingResult` SET `id` = ?,`recordId` = ?,`failureType` = ?,`routingType` = ?,`failureReason` = ?,`parentEntryId` = ?,`isEWTRequested` = ?,`estimatedWaitTimeInSeconds` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, `entity`: DatabaseRoutingResult) {
        statement.bindText(1, `entity`.id)
        statement.bindText(2, `entity`.recordId)
        statement.bindText(3, __routingFailureTypeToString(`entity`.failureType))
        statement.bindText(4, __routingTypeToString(`entity`.routingType))
        statement.bindText(5, `entity`.failureReason)
        statement.bindText(6, `entity`.parentEntryId)
        val _tmpEstimatedWaitTime: EstimatedWaitTime? = `entity`.estimatedWaitTime
        if (_tmpEstimatedWaitTime != null) {
          val _tmp: Int?
          val _tmpIsEWTRequested: Boolean? = _tmpEstimatedWaitTime.isEWTRequested
          if (_tmpIsEWTRequested == null) {
            _tmp = null
          } else {
            _tmp = if (_tmpIsEWTRequested) 1 else 0
          }
          if (_tmp == null) {
            statement.bindNull(7)
          } else {
            statement.bindLong(7, _tmp.toLong())
          }
          val _tmpEstimatedWaitTimeInSeconds: Int? = _tmpEstimatedWaitTime.estimatedWaitTimeInSeconds
          if (_tmpEstimatedWaitTimeInSeconds == null) {
            statement.bindNull(8)
          } else {
            statement.bindLong(8, _tmpEstimatedWaitTimeInSeconds.toLong())
          }
        } else {
          statement.bindNull(7)
          statement.bindNull(8)
        }
        statement.bindText(9, `entity`.id)
      }
    }
  }

  public override suspend fun insert(result: DatabaseRoutingResult): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfDatabaseRoutingResult.insertAndReturnId(_connection, result)
    _result
  }

  public override suspend fun insert(list: List<DatabaseRoutingResult>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfDatabaseRoutingResult.insertAndReturnIdsList(_connection, list)
    _result
  }

  public override suspend fun update(result: DatabaseRoutingResult): Int = performSuspending(__db, false, true) { _connection ->
    val _result: Int = __updateAdapterOfDatabaseRoutingResult.handle(_connection, result)
    _result
  }

  private fun __routingFailureTypeToString(_value: RoutingFailureType): String = when (_value) {
    RoutingFailureType.None -> "None"
    RoutingFailureType.Unknown -> "Unknown"
    RoutingFailureType.SubmissionError -> "SubmissionError"
    RoutingFailureType.RoutingError -> "RoutingError"
    RoutingFailureType.Cancelled -> "Cancelled"
  }

  private fun __routingTypeToString(_value: RoutingType): String = when (_value) {
    RoutingType.Initial -> "Initial"
    RoutingType.Transfer -> "Transfer"
    RoutingType.Conference -> "Conference"
    RoutingType.Unknown -> "Unknown"
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
