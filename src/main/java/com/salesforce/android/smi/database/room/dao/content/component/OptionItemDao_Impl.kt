/*
 * Implements OptionItemDao on a RoomDatabase by mapping a DatabaseOptionItem onto six columns of
 * the DatabaseOptionItem table. Rows are identified by the pair optionId and parentId, and the
 * delete and update adapters both match on that pair, so the same optionId may appear under
 * several parents. Insert and update methods run their adapters through performSuspending on a
 * writable connection inside a transaction, and the type field passes through FormatTypeConverter
 * on every write.
 */
package com.salesforce.android.smi.database.room.dao.content.component

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import com.salesforce.android.smi.database.room.converters.FormatTypeConverter
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem

@Suppress(
    "ArrayInDataClass",
    "ClassName",
    "ProtectedInFinal",
    "REDUNDANT_PROJECTION",
    "RedundantVisibilityModifier",
    "SpellCheckingInspection",
)
internal class OptionItemDao_Impl(
    __db: RoomDatabase,
) : OptionItemDao() {
    private val __db: RoomDatabase

    private val __insertAdapterOfDatabaseOptionItem: EntityInsertAdapter<DatabaseOptionItem>

    private val __deleteAdapterOfDatabaseOptionItem: EntityDeleteOrUpdateAdapter<DatabaseOptionItem>

    private val __updateAdapterOfDatabaseOptionItem: EntityDeleteOrUpdateAdapter<DatabaseOptionItem>

    init {
        this.__db = __db
        this.__insertAdapterOfDatabaseOptionItem = object : EntityInsertAdapter<DatabaseOptionItem>() {
            // OR IGNORE skips an option that conflicts with an existing key instead of failing or
            // replacing it.
            protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseOptionItem` (`optionId`,`title`,`type`,`sortId`,`optionValue`,`parentId`) VALUES (?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseOptionItem) {
                statement.bindText(1, entity.optionId)
                // title and optionValue are nullable and are bound as SQL NULL when absent;
                // optionId, type and parentId are always bound as text.
                val _tmpTitle: String? = entity.title
                if (_tmpTitle == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpTitle)
                }
                // Stores type as the string produced by FormatTypeConverter.typeToString, not as
                // the object itself.
                statement.bindText(3, FormatTypeConverter.typeToString(entity.type))
                // sortId is converted with toLong for binding, so a sortId of 3 is stored as 3.
                statement.bindLong(4, entity.sortId.toLong())
                val _tmpOptionValue: String? = entity.optionValue
                if (_tmpOptionValue == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpOptionValue)
                }
                statement.bindText(6, entity.parentId)
            }
        }
        this.__deleteAdapterOfDatabaseOptionItem = object : EntityDeleteOrUpdateAdapter<DatabaseOptionItem>() {
            // Both key parts must match: deleting optionId "a" under parentId "p1" leaves optionId
            // "a" under "p2" untouched.
            protected override fun createQuery(): String = "DELETE FROM `DatabaseOptionItem` WHERE `optionId` = ? AND `parentId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseOptionItem) {
                statement.bindText(1, entity.optionId)
                statement.bindText(2, entity.parentId)
            }
        }
        this.__updateAdapterOfDatabaseOptionItem = object : EntityDeleteOrUpdateAdapter<DatabaseOptionItem>() {
            // Rewrites every column of the row matched by optionId and parentId; OR ABORT turns a
            // constraint violation into an exception that rolls back the transaction.
            protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseOptionItem` SET `optionId` = ?,`title` = ?,`type` = ?,`sortId` = ?,`optionValue` = ?,`parentId` = ? WHERE `optionId` = ? AND `parentId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseOptionItem) {
                statement.bindText(1, entity.optionId)
                val _tmpTitle: String? = entity.title
                if (_tmpTitle == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpTitle)
                }
                statement.bindText(3, FormatTypeConverter.typeToString(entity.type))
                statement.bindLong(4, entity.sortId.toLong())
                val _tmpOptionValue: String? = entity.optionValue
                if (_tmpOptionValue == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpOptionValue)
                }
                statement.bindText(6, entity.parentId)
                // Parameters seven and eight repeat the key for the WHERE clause, so parameters
                // one and six always write back the same key that was matched.
                statement.bindText(7, entity.optionId)
                statement.bindText(8, entity.parentId)
            }
        }
    }

    /**
     * Returns the new row id, or -1 when OR IGNORE skipped the option.
     */
    public override suspend fun insert(item: DatabaseOptionItem): Long = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        __insertAdapterOfDatabaseOptionItem.insertAndReturnId(_connection, item)
    }

    /**
     * The whole list is inserted in one transaction, and the ids follow list order with -1 for
     * each skipped option.
     */
    public override suspend fun insert(list: List<DatabaseOptionItem>): List<Long> = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        __insertAdapterOfDatabaseOptionItem.insertAndReturnIdsList(_connection, list)
    }

    public override suspend fun update(item: DatabaseOptionItem): Int = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        var _result: Int = 0
        // The result is the row count from handle, which is 0 when no option has this optionId and
        // parentId pair.
        _result += __updateAdapterOfDatabaseOptionItem.handle(_connection, item)
        _result
    }

    public companion object {
        /**
         * Empty even though FormatTypeConverter is used, because the bind code calls
         * FormatTypeConverter statically.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
