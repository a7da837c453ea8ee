/*
 * Implements ChoiceListValueDao on Room by building three statement adapters once in init and
 * running them from the suspend methods. Each adapter pairs an SQL string with a bind function
 * that copies entity fields into numbered parameters in the column order of that SQL. The insert
 * and update methods pass the flags false, true to performSuspending, so each call runs as a
 * writable transaction on a connection taken from __db. Rows are located by the pair
 * conversationId and choiceListValueId.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabaseChoiceListValue
import kotlin.reflect.KClass
import androidx.room.util.convertUUIDToByte

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION",
    "REMOVAL",
)
public class ChoiceListValueDao_Impl(
    __db: RoomDatabase,
) : ChoiceListValueDao() {
    private val __db: RoomDatabase

    private val __insertAdapterOfDatabaseChoiceListValue: EntityInsertAdapter<DatabaseChoiceListValue>

    private val __deleteAdapterOfDatabaseChoiceListValue: EntityDeleteOrUpdateAdapter<DatabaseChoiceListValue>

    private val __updateAdapterOfDatabaseChoiceListValue: EntityDeleteOrUpdateAdapter<DatabaseChoiceListValue>
    init {
        this.__db = __db
        this.__insertAdapterOfDatabaseChoiceListValue = object : EntityInsertAdapter<DatabaseChoiceListValue>() {
            // A row whose key already exists is skipped instead of raising an error, and Room then
            // reports -1 for it in place of a new row id.
            protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseChoiceListValue` (`order`,`choiceListValueName`,`choiceListValueId`,`isDefaultValue`,`label`,`choiceListId`,`conversationId`) VALUES (?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListValue) {
                statement.bindLong(1, entity.order.toLong())
                statement.bindText(2, entity.choiceListValueName)
                statement.bindText(3, entity.choiceListValueId)
                // SQLite has no boolean type, so the flag is stored as an integer: true binds 1
                // and false binds 0.
                val _tmp: Int = if (entity.isDefaultValue) 1 else 0
                statement.bindLong(4, _tmp.toLong())
                statement.bindText(5, entity.label)
                statement.bindText(6, entity.choiceListId)
                // The UUID is written as a byte blob, and the update adapter converts it the same
                // way so its WHERE clause compares equal bytes.
                statement.bindBlob(7, convertUUIDToByte(entity.conversationId))
            }
        }
        this.__deleteAdapterOfDatabaseChoiceListValue = object : EntityDeleteOrUpdateAdapter<DatabaseChoiceListValue>() {
            protected override fun createQuery(): String = "DELETE FROM `DatabaseChoiceListValue` WHERE `conversationId` = ? AND `choiceListValueId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListValue) {
                statement.bindBlob(1, convertUUIDToByte(entity.conversationId))
                statement.bindText(2, entity.choiceListValueId)
            }
        }
        this.__updateAdapterOfDatabaseChoiceListValue = object : EntityDeleteOrUpdateAdapter<DatabaseChoiceListValue>() {
            // Parameters 1 to 7 carry the new column values and 8 and 9 locate the row by its
            // conversationId and choiceListValueId; OR ABORT makes a constraint conflict fail the
            // statement.
            protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseChoiceListValue` SET `order` = ?,`choiceListValueName` = ?,`choiceListValueId` = ?,`isDefaultValue` = ?,`label` = ?,`choiceListId` = ?,`conversationId` = ? WHERE `conversationId` = ? AND `choiceListValueId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListValue) {
                statement.bindLong(1, entity.order.toLong())
                statement.bindText(2, entity.choiceListValueName)
                statement.bindText(3, entity.choiceListValueId)
                val _tmp: Int = if (entity.isDefaultValue) 1 else 0
                statement.bindLong(4, _tmp.toLong())
                statement.bindText(5, entity.label)
                statement.bindText(6, entity.choiceListId)
                statement.bindBlob(7, convertUUIDToByte(entity.conversationId))
                // The key is read from the same entity as the SET values, so a row is only matched
                // to itself and its two key columns are rewritten with the values they already
                // hold.
                statement.bindBlob(8, convertUUIDToByte(entity.conversationId))
                statement.bindText(9, entity.choiceListValueId)
            }
        }
    }

    /**
     * Returns the new row id, or -1 when the insert was ignored because the key already exists.
     */
    public override suspend fun insert(value: DatabaseChoiceListValue): Long = performSuspending(__db, false, true) { _connection ->
        val _result: Long = __insertAdapterOfDatabaseChoiceListValue.insertAndReturnId(_connection, value)
        _result
    }

    /**
     * Ids come back in list order, one per entity, with -1 for each ignored row; an empty list
     * inserts nothing and yields an empty list.
     */
    public override suspend fun insert(list: List<DatabaseChoiceListValue>): List<Long> = performSuspending(__db, false, true) { _connection ->
        val _result: List<Long> = __insertAdapterOfDatabaseChoiceListValue.insertAndReturnIdsList(_connection, list)
        _result
    }

    /**
     * Returns the number of rows changed, so 0 means no stored row had this entity's
     * conversationId and choiceListValueId.
     */
    public override suspend fun update(value: DatabaseChoiceListValue): Int {
        return performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfDatabaseChoiceListValue.handle(_connection, value)
        }
    }

    public companion object {
        /**
         * No type converter classes are needed because the UUID, boolean and strings are converted
         * directly inside the adapters.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
