/*
 * Implements ClientMenuDao on Room for a table whose only column, entryId, also serves as the row
 * key. Four adapters are built in init, each pairing an SQL string with a bind function that fills
 * its numbered parameters. save runs only the INSERT OR REPLACE adapter, inside a writable
 * transaction opened by performSuspending with the flags false, true.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseParticipantMenu
import kotlin.reflect.KClass

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION",
    "REMOVAL",
)
public class ClientMenuDao_Impl(
    __db: RoomDatabase,
) : ClientMenuDao() {
    private val __db: RoomDatabase

    private val __insertAdapterOfDatabaseParticipantMenu: EntityInsertAdapter<DatabaseParticipantMenu>

    private val __insertAdapterOfDatabaseParticipantMenu_1: EntityInsertAdapter<DatabaseParticipantMenu>

    private val __deleteAdapterOfDatabaseParticipantMenu: EntityDeleteOrUpdateAdapter<DatabaseParticipantMenu>

    private val __updateAdapterOfDatabaseParticipantMenu: EntityDeleteOrUpdateAdapter<DatabaseParticipantMenu>
    init {
        this.__db = __db
        this.__insertAdapterOfDatabaseParticipantMenu = object : EntityInsertAdapter<DatabaseParticipantMenu>() {
            // Skips a row whose entryId already exists instead of failing.
            protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseParticipantMenu` (`entryId`) VALUES (?)"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseParticipantMenu) {
                statement.bindText(1, entity.entryId)
            }
        }
        this.__insertAdapterOfDatabaseParticipantMenu_1 = object : EntityInsertAdapter<DatabaseParticipantMenu>() {
            // On a duplicate entryId, SQLite deletes the old row and inserts the new one, so
            // saving the same menu twice succeeds instead of raising a conflict.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `DatabaseParticipantMenu` (`entryId`) VALUES (?)"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseParticipantMenu) {
                statement.bindText(1, entity.entryId)
            }
        }
        this.__deleteAdapterOfDatabaseParticipantMenu = object : EntityDeleteOrUpdateAdapter<DatabaseParticipantMenu>() {
            protected override fun createQuery(): String = "DELETE FROM `DatabaseParticipantMenu` WHERE `entryId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseParticipantMenu) {
                statement.bindText(1, entity.entryId)
            }
        }
        this.__updateAdapterOfDatabaseParticipantMenu = object : EntityDeleteOrUpdateAdapter<DatabaseParticipantMenu>() {
            // Both parameters bind entryId, so the row that is found gets rewritten with the value
            // it already has.
            protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseParticipantMenu` SET `entryId` = ? WHERE `entryId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseParticipantMenu) {
                statement.bindText(1, entity.entryId)
                statement.bindText(2, entity.entryId)
            }
        }
    }

    /**
     * Uses the REPLACE adapter to match the declared OnConflictStrategy.REPLACE; the result is the
     * row id Room reads back after the insert.
     */
    public override suspend fun save(entity: DatabaseParticipantMenu): Long? = performSuspending(__db, false, true) { _connection ->
        val _result: Long? = __insertAdapterOfDatabaseParticipantMenu_1.insertAndReturnId(_connection, entity)
        _result
    }

    public companion object {
        /**
         * Returns an empty list because the single string column is bound directly, so no type
         * converters are needed.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
