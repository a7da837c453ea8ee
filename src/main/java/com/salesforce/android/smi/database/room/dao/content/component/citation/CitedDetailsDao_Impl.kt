/*
 * Persists DatabaseCitedDetails rows, each a parentId with a citedDetailsType, keyed by parentId.
 * Adapters built in init carry the SQL and binding for insert, delete and update. Each suspend
 * method runs one of them through performSuspending inside a write transaction. The enum column is
 * written as text through the private mapping at the end of the class, so insert and update store
 * the same spelling.
 */
package com.salesforce.android.smi.database.room.dao.content.component.citation

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetails
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType

import kotlin.reflect.KClass

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "UNCHECKED_CAST",
    "ReplaceJavaStaticMethodWithKotlinAnalog",
)
public class CitedDetailsDao_Impl(
    __db: RoomDatabase,
) : CitedDetailsDao() {
    private val __db: RoomDatabase

    private val __insertAdapterOfDatabaseCitedDetails: EntityInsertAdapter<DatabaseCitedDetails>

    private val __deleteAdapterOfDatabaseCitedDetails: EntityDeleteOrUpdateAdapter<DatabaseCitedDetails>

    private val __updateAdapterOfDatabaseCitedDetails: EntityDeleteOrUpdateAdapter<DatabaseCitedDetails>
    init {
        this.__db = __db
        this.__insertAdapterOfDatabaseCitedDetails =
            object : EntityInsertAdapter<DatabaseCitedDetails>() {
                // With OR IGNORE, a row that conflicts with a stored one, such as one with the
                // same parentId, is left out and reported as -1. There is no nullif here, so a
                // parentId of 0 is stored as 0.
                protected override fun createQuery(): String =
                        "INSERT OR IGNORE INTO `DatabaseCitedDetails` (`parentId`,`citedDetailsType`) VALUES (?,?)"

                // parentId binds as a Long at position 1 and the enum's mapped text at position 2,
                // matching the column list.
                protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedDetails) {
                    statement.bindLong(1, entity.parentId)
                    statement.bindText(2, __CitedDetailsType_enumToString(entity.citedDetailsType))
                }
            }
        this.__deleteAdapterOfDatabaseCitedDetails =
            object : EntityDeleteOrUpdateAdapter<DatabaseCitedDetails>() {
                protected override fun createQuery(): String =
                        "DELETE FROM `DatabaseCitedDetails` WHERE `parentId` = ?"

                protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedDetails) {
                    statement.bindLong(1, entity.parentId)
                }
            }
        this.__updateAdapterOfDatabaseCitedDetails =
            object : EntityDeleteOrUpdateAdapter<DatabaseCitedDetails>() {
                protected override fun createQuery(): String =
                        "UPDATE OR ABORT `DatabaseCitedDetails` SET `parentId` = ?,`citedDetailsType` = ? WHERE `parentId` = ?"

                // Position 3 repeats parentId for the WHERE clause. Update therefore only changes
                // citedDetailsType on the row already stored for that parentId, and it changes 0
                // rows when none exists.
                protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedDetails) {
                    statement.bindLong(1, entity.parentId)
                    statement.bindText(2, __CitedDetailsType_enumToString(entity.citedDetailsType))
                    statement.bindLong(3, entity.parentId)
                }
            }
    }

    /**
     * One write transaction covers the whole list. Results follow list order, with -1 for each
     * element skipped on conflict, and an empty list returns an empty result.
     */
    public override suspend fun insert(list: List<DatabaseCitedDetails>): List<Long> {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfDatabaseCitedDetails.insertAndReturnIdsList(_connection, list)
        }
    }

    public override suspend fun insert(details: DatabaseCitedDetails): Long {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfDatabaseCitedDetails.insertAndReturnId(_connection, details)
        }
    }

    /**
     * OR ABORT makes a constraint failure throw and roll back the transaction rather than being
     * skipped.
     */
    public override suspend fun update(details: DatabaseCitedDetails): Int {
        return performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfDatabaseCitedDetails.handle(_connection, details)
        }
    }

    /**
     * This when has one branch and must be exhaustive, so adding a constant to CitedDetailsType
     * stops compiling until the new constant gets its own string. Changing the text for
     * InlineMetadata changes what new rows store, while rows already written keep the old text.
     */
    private fun __CitedDetailsType_enumToString(_value: CitedDetailsType): String = when (_value) {
        CitedDetailsType.InlineMetadata -> "InlineMetadata"
    }

    public companion object {
        /**
         * Empty because the enum mapping is a private method in this class rather than a converter
         * class.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
