/*
 * Implements NotificationTokenDao against one DatabaseNotificationToken row, reading and writing
 * it through prepared SQLite statements. Whole-entity inserts and updates go through adapters
 * built once in the constructor. The read and the two single-column updates prepare their SQL on
 * each call and target only id 1. Writes run in a writable transaction, and the read runs on a
 * read-only connection without one. Registration status is stored as its enum name and parsed back
 * by the private pair at the end, so those two functions must keep the same strings.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.DatabaseNotificationToken
import com.salesforce.android.smi.network.data.model.DeviceRegistrationStatus
import kotlin.reflect.KClass

@Suppress("ktlint:standard:class-naming", "ClassName")
public class NotificationTokenDao_Impl(
    private val db: RoomDatabase,
) : NotificationTokenDao() {
    private val insertAdapterOfDatabaseNotificationToken: EntityInsertAdapter<DatabaseNotificationToken>

    private val deleteAdapterOfDatabaseNotificationToken: EntityDeleteOrUpdateAdapter<DatabaseNotificationToken>

    private val updateAdapterOfDatabaseNotificationToken: EntityDeleteOrUpdateAdapter<DatabaseNotificationToken>

    init {
        this.insertAdapterOfDatabaseNotificationToken =
            object : EntityInsertAdapter<DatabaseNotificationToken>() {
                // A row that breaks a key or uniqueness constraint is skipped and reported as -1
                // rather than raising an error.
                protected override fun createQuery(): String =
                    "INSERT OR IGNORE INTO `DatabaseNotificationToken`" +
                        " (`deviceId`,`deviceToken`,`appVersion`,`status`,`capabilitiesVersion`,`id`) VALUES (?,?,?,?,?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: DatabaseNotificationToken,
                ) {
                    // deviceId, deviceToken and capabilitiesVersion are bound with no null check,
                    // since bindText needs a non-null String; appVersion is the only nullable
                    // field and becomes SQL NULL.
                    statement.bindText(1, entity.deviceId)
                    statement.bindText(2, entity.deviceToken)
                    val _tmpAppVersion: String? = entity.appVersion
                    if (_tmpAppVersion == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpAppVersion)
                    }
                    statement.bindText(4, deviceRegistrationStatusToString(entity.status))
                    statement.bindText(5, entity.capabilitiesVersion)
                    // id is bound as an integer in the last slot, matching its place at the end of
                    // the column list.
                    statement.bindLong(6, entity.id)
                }
            }
        this.deleteAdapterOfDatabaseNotificationToken =
            object :
                EntityDeleteOrUpdateAdapter<DatabaseNotificationToken>() {
                // Rows are matched on id only, so the other fields of the entity are ignored.
                protected override fun createQuery(): String = "DELETE FROM `DatabaseNotificationToken` WHERE `id` = ?"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: DatabaseNotificationToken,
                ) {
                    statement.bindLong(1, entity.id)
                }
            }
        this.updateAdapterOfDatabaseNotificationToken =
            object :
                EntityDeleteOrUpdateAdapter<DatabaseNotificationToken>() {
                protected override fun createQuery(): String =
                    "UPDATE OR ABORT `DatabaseNotificationToken` SET `deviceId` = ?,`deviceToken` = ?,`appVersion`" +
                        " = ?,`status` = ?,`capabilitiesVersion` = ?,`id` = ? WHERE `id` = ?"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: DatabaseNotificationToken,
                ) {
                    statement.bindText(1, entity.deviceId)
                    statement.bindText(2, entity.deviceToken)
                    val _tmpAppVersion: String? = entity.appVersion
                    if (_tmpAppVersion == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpAppVersion)
                    }
                    statement.bindText(4, deviceRegistrationStatusToString(entity.status))
                    statement.bindText(5, entity.capabilitiesVersion)
                    statement.bindLong(6, entity.id)
                    // Slot 7 is the WHERE id and holds the same value as slot 6, so the row keeps
                    // its id; no row changes when none has that id.
                    statement.bindLong(7, entity.id)
                }
            }
    }

    /**
     * Returns the inserted row id, or -1 when OR IGNORE skipped the token.
     */
    public override suspend fun insert(data: DatabaseNotificationToken): Long =
        performSuspending(db, false, true) { db ->
            insertAdapterOfDatabaseNotificationToken.insertAndReturnId(db, data)
        }

    /**
     * Returns one id per input token in input order, all written in one transaction.
     */
    public override suspend fun insert(data: kotlin.collections.List<DatabaseNotificationToken>): kotlin.collections.List<Long> =
        performSuspending(db, false, true) { db ->
            insertAdapterOfDatabaseNotificationToken.insertAndReturnIdsList(db, data)
        }

    public override suspend fun update(data: DatabaseNotificationToken): Int =
        performSuspending(db, false, true) { _connection ->
            updateAdapterOfDatabaseNotificationToken.handle(_connection, data)
        }

    /**
     * Runs read-only and without a transaction; at most the single row with id 1 is returned.
     */
    public override suspend fun read(): DatabaseNotificationToken? =
        performSuspending(db, true, false) { _connection ->
            val _sql: String = "SELECT * FROM DatabaseNotificationToken WHERE id=1 LIMIT 1"
            _connection.prepare(_sql).use { _stmt ->
                val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
                val _columnIndexOfDeviceToken: Int = getColumnIndexOrThrow(_stmt, "deviceToken")
                val _columnIndexOfAppVersion: Int = getColumnIndexOrThrow(_stmt, "appVersion")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfCapabilitiesVersion: Int = getColumnIndexOrThrow(_stmt, "capabilitiesVersion")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _result: DatabaseNotificationToken?
                if (_stmt.step()) {
                    val _tmpDeviceId: String
                    _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
                    val _tmpDeviceToken: String
                    _tmpDeviceToken = _stmt.getText(_columnIndexOfDeviceToken)
                    val _tmpAppVersion: String?
                    if (_stmt.isNull(_columnIndexOfAppVersion)) {
                        _tmpAppVersion = null
                    } else {
                        _tmpAppVersion = _stmt.getText(_columnIndexOfAppVersion)
                    }
                    val _tmpStatus: DeviceRegistrationStatus
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfStatus)
                    // Throws IllegalArgumentException if the stored status is any text other than
                    // "Unregistered" or "Registered".
                    _tmpStatus = deviceRegistrationStatusFromString(_tmp)
                    val _tmpCapabilitiesVersion: String
                    _tmpCapabilitiesVersion = _stmt.getText(_columnIndexOfCapabilitiesVersion)
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    _result = DatabaseNotificationToken(
                        deviceId = _tmpDeviceId,
                        deviceToken = _tmpDeviceToken,
                        appVersion = _tmpAppVersion,
                        status = _tmpStatus,
                        capabilitiesVersion = _tmpCapabilitiesVersion,
                        id = _tmpId,
                    )
                } else {
                    _result = null
                }
                _result
            }
        }

    public override suspend fun updateStatus(status: DeviceRegistrationStatus): Int =
        performSuspending(db, false, true) { _connection ->
            val _sql: String = "UPDATE DatabaseNotificationToken SET status=? WHERE id=1"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, deviceRegistrationStatusToString(status))
                _stmt.step()
            }
            // Counts the rows changed by the UPDATE just stepped on this connection, which is 0
            // when no row with id 1 exists.
            getTotalChangedRows(_connection)
        }

    public override suspend fun updateCapabilityVersion(capabilitiesVersion: String): Int =
        performSuspending(db, false, true) { _connection ->
            val _sql: String = "UPDATE DatabaseNotificationToken SET capabilitiesVersion=? WHERE id=1"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, capabilitiesVersion)
                _stmt.step()
            }
            // Counts changes the same way as updateStatus, so 0 means there is no token row to
            // update yet.
            getTotalChangedRows(_connection)
        }

    /**
     * This when has no else branch, so a new DeviceRegistrationStatus constant must get a branch
     * here. It also needs a matching branch in deviceRegistrationStatusFromString, or the stored
     * value cannot be read back.
     */
    private fun deviceRegistrationStatusToString(_value: DeviceRegistrationStatus): String =
        when (_value) {
            DeviceRegistrationStatus.Unregistered -> "Unregistered"
            DeviceRegistrationStatus.Registered -> "Registered"
        }

    /**
     * Reverses deviceRegistrationStatusToString, so "Registered" gives Registered. Matching is
     * exact and case-sensitive, which means "registered" falls to the else branch and throws.
     */
    private fun deviceRegistrationStatusFromString(_value: String): DeviceRegistrationStatus =
        when (_value) {
            "Unregistered" -> DeviceRegistrationStatus.Unregistered
            "Registered" -> DeviceRegistrationStatus.Registered
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
        }

    public companion object {
        /**
         * Empty because status conversion is done by the private functions above, so no converter
         * instance is needed.
         */
        public fun getRequiredConverters(): kotlin.collections.List<KClass<*>> = emptyList()
    }
}
