/*
 * Implements the deployment DAO on a RoomDatabase, handing writes to adapter objects and reading
 * rows directly. Insert and update each run on a writable connection inside a transaction, while
 * readAll uses a read-only connection without one. The constructor builds the adapters once, and
 * the write methods reuse them on every call.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.DatabaseDeployment
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class DeploymentDao_Impl(
  __db: RoomDatabase,
) : DeploymentDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseDeployment: EntityInsertAdapter<DatabaseDeployment>

  private val __deleteAdapterOfDatabaseDeployment: EntityDeleteOrUpdateAdapter<DatabaseDeployment>

  private val __updateAdapterOfDatabaseDeployment: EntityDeleteOrUpdateAdapter<DatabaseDeployment>
  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseDeployment =
        DeploymentInsertAdapter()
    this.__deleteAdapterOfDatabaseDeployment =
        DeploymentDeleteAdapter()
    this.__updateAdapterOfDatabaseDeployment =
        DeploymentUpdateAdapter()
  }

  /**
   * Returns the row id the insert adapter reports for this one deployment.
   */
  public override suspend fun insert(entries: DatabaseDeployment): Long = performSuspending(__db,
      false, true) { _connection ->
    val _result: Long = __insertAdapterOfDatabaseDeployment.insertAndReturnId(_connection,
        entries)
    _result
  }

  /**
   * Inserts the whole list in one transaction and returns one id for each deployment, in list
   * order.
   */
  public override suspend fun insert(entries: List<DatabaseDeployment>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> =
        __insertAdapterOfDatabaseDeployment.insertAndReturnIdsList(_connection, entries)
    _result
  }

  /**
   * Returns the number of rows changed, so 0 means no row had this developerName.
   */
  public override suspend fun update(entry: DatabaseDeployment): Int = performSuspending(__db,
      false, true) { _connection ->
    val _total: Int = __updateAdapterOfDatabaseDeployment.handle(_connection, entry)
    _total
  }

  /**
   * Reads every deployment row with no ORDER BY, so callers shouldn't rely on the list order; an
   * empty table gives an empty list.
   */
  public override suspend fun readAll(): List<DatabaseDeployment> {
    val _sql: String = "SELECT * FROM DatabaseDeployment"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfDeveloperName: Int = getColumnIndexOrThrow(_stmt, "developerName")
        val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt, "organizationId")
        val _result: MutableList<DatabaseDeployment> = mutableListOf()
        while (_stmt.step()) {
          val _item: DatabaseDeployment
          val _tmpDeveloperName: String
          _tmpDeveloperName = _stmt.getText(_columnIndexOfDeveloperName)
          val _tmpOrganizationId: String
          _tmpOrganizationId = _stmt.getText(_columnIndexOfOrganizationId)
          _item = DatabaseDeployment(_tmpDeveloperName,_tmpOrganizationId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empty because this DAO needs no type converter classes.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
