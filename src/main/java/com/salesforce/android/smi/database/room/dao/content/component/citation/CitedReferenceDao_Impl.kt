/*
 * Writes DatabaseCitedReference rows through Room. Each public suspend method runs in a writable
 * transaction via performSuspending. It hands the connection to an adapter built once per DAO
 * instance, which binds the entity's fields into a fixed statement. The citedReferenceType enum is
 * stored as its name through __CitedReferenceType_enumToString, and a null recordId or label
 * becomes SQL NULL. Both delete and update find rows by parentId.
 */
package com.salesforce.android.smi.database.room.dao.content.component.citation

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedReference
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType

@Suppress(
    "ktlint:standard:max-line-length",
    "ktlint:standard:package-name",
    "ktlint:standard:multiple-blank-lines",
    "ktlint:standard:chain-method-continuation"
)
public class CitedReferenceDao_Impl(
    private val db: RoomDatabase
) : CitedReferenceDao() {
    private val insertAdapter: EntityInsertAdapter<DatabaseCitedReference> = object :
        EntityInsertAdapter<DatabaseCitedReference>() {
            // OR IGNORE skips a row that breaks a constraint instead of throwing; the column list
            // names no id column.
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `DatabaseCitedReference` (`parentId`,`citedReferenceType`,`url`,`recordId`,`label`) VALUES (?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedReference) {
                statement.bindLong(1, entity.parentId)
                // The enum is stored as text, so Link is written as "Link".
                val _tmp: String = __CitedReferenceType_enumToString(entity.citedReferenceType)
                statement.bindText(2, _tmp)
                statement.bindText(3, entity.url)
                // recordId and label are optional, and a null value is written as SQL NULL rather
                // than as text.
                val _tmprecordId: String? = entity.recordId
                if (_tmprecordId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmprecordId)
                }
                val _tmplabel: String? = entity.label
                if (_tmplabel == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmplabel)
                }
            }
        }

    private val deleteAdapter: EntityDeleteOrUpdateAdapter<DatabaseCitedReference> = object :
        EntityDeleteOrUpdateAdapter<DatabaseCitedReference>() {
            // Keyed on parentId, so it matches every row with that parent, not only the one entity
            // passed.
            protected override fun createQuery(): String = "DELETE FROM `DatabaseCitedReference` WHERE `parentId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedReference) {
                statement.bindLong(1, entity.parentId)
            }
        }

    private val updateAdapter: EntityDeleteOrUpdateAdapter<DatabaseCitedReference> = object :
        EntityDeleteOrUpdateAdapter<DatabaseCitedReference>() {
            // OR ABORT throws on a constraint violation. Because the WHERE clause matches on
            // parentId, every row with that parentId gets the same type, url, recordId and label.
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `DatabaseCitedReference` SET `parentId` = ?,`citedReferenceType` = ?,`url` = ?,`recordId` = ?,`label` = ? WHERE `parentId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitedReference) {
                statement.bindLong(1, entity.parentId)
                val _tmp: String = __CitedReferenceType_enumToString(entity.citedReferenceType)
                statement.bindText(2, _tmp)
                statement.bindText(3, entity.url)
                val _tmprecordId: String? = entity.recordId
                if (_tmprecordId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmprecordId)
                }
                val _tmplabel: String? = entity.label
                if (_tmplabel == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmplabel)
                }
                // The sixth placeholder is the WHERE parentId, bound to the same value written in
                // SET.
                statement.bindLong(6, entity.parentId)
            }
        }

    /**
     * Returns the new rowid, or -1 when OR IGNORE skipped the row.
     */
    public override suspend fun insert(reference: DatabaseCitedReference): Long = performSuspending(db, false, true) { _connection: SQLiteConnection ->
        insertAdapter.insertAndReturnId(_connection, reference)
    }

    /**
     * All inserts share one transaction; ids come back in list order, with -1 for each skipped
     * entry.
     */
    public override suspend fun insert(list: List<DatabaseCitedReference>): List<Long> = performSuspending(db, false, true) { _connection: SQLiteConnection ->
        insertAdapter.insertAndReturnIdsList(_connection, list)
    }

    /**
     * Returns how many rows changed: more than 1 when several rows share the parentId, or 0 when
     * none has it.
     */
    public override suspend fun update(reference: DatabaseCitedReference): Int = performSuspending(db, false, true) { _connection: SQLiteConnection ->
        updateAdapter.handle(_connection, reference)
    }

    /**
     * This when is an expression over the enum, so it must cover every constant; adding a constant
     * to CitedReferenceType stops compilation here until it gets a branch.
     */
    private fun __CitedReferenceType_enumToString(_value: CitedReferenceType): String {
        val _result: String = when (_value) {
            CitedReferenceType.Link -> "Link"
        }
        return _result
    }

    public companion object {
        /**
         * Empty because the enum is mapped by the private function above rather than by a
         * TypeConverter.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
