/*
 * Writes DatabaseRichLink rows to the DatabaseRichLink table through Room, keyed by imageId. The
 * init block builds one prepared-statement adapter per operation. Each adapter holds only its SQL
 * and how an entity's fields bind to it. Each public suspend method hands one adapter to
 * performSuspending, which runs it on a connection inside a write transaction. Insert skips keys
 * already stored, update rewrites the row whose imageId matches, and no method here reads rows
 * back.
 */
package com.salesforce.android.smi.database.room.dao.content.component

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink

import kotlin.reflect.KClass

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "UNCHECKED_CAST",
    "ReplaceJavaStaticMethodWithKotlinAnalog",
)
public class RichLinkDao_Impl(
    __db: RoomDatabase,
) : RichLinkDao() {
    /**
     * Every suspend method below passes this database to performSuspending. The adapters hold no
     * connection and get one per call.
     */
    private val __db: RoomDatabase

    private val __insertAdapterOfDatabaseRichLink: EntityInsertAdapter<DatabaseRichLink>

    private val __deleteAdapterOfDatabaseRichLink: EntityDeleteOrUpdateAdapter<DatabaseRichLink>

    private val __updateAdapterOfDatabaseRichLink: EntityDeleteOrUpdateAdapter<DatabaseRichLink>
    init {
        this.__db = __db
        this.__insertAdapterOfDatabaseRichLink =
            object : EntityInsertAdapter<DatabaseRichLink>() {
                // OR IGNORE skips a row whose imageId is stored already and returns -1 for it.
                protected override fun createQuery(): String =
                        "INSERT OR IGNORE INTO `DatabaseRichLink` (`imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId`) VALUES (?,?,?,?,?,?,?,?)"

                // Binds positions 1 to 8 in the INSERT's column order. Only description has a path
                // to SQL NULL; every other field is bound straight as text.
                protected override fun bind(statement: SQLiteStatement, entity: DatabaseRichLink) {
                    statement.bindText(1, entity.imageId)
                    statement.bindText(2, entity.title)
                    statement.bindText(3, entity.url)
                    statement.bindText(4, entity.assetUrl)
                    statement.bindText(5, entity.mimeType)
                    // A null description binds SQL NULL at position 6, and any other value binds
                    // as text.
                    val _tmpDescription: String? = entity.description
                    if (_tmpDescription == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindText(6, _tmpDescription)
                    }
                    statement.bindText(7, entity.name)
                    statement.bindText(8, entity.parentEntryId)
                }
            }
        this.__deleteAdapterOfDatabaseRichLink =
            object : EntityDeleteOrUpdateAdapter<DatabaseRichLink>() {
                protected override fun createQuery(): String =
                        "DELETE FROM `DatabaseRichLink` WHERE `imageId` = ?"

                protected override fun bind(statement: SQLiteStatement, entity: DatabaseRichLink) {
                    statement.bindText(1, entity.imageId)
                }
            }
        // Positions 1 to 8 mirror the insert binding, and position 9 repeats imageId as the WHERE
        // key. Setting imageId therefore writes the same value back, so an update can only rewrite
        // the row already stored under that key and never moves it to a new one.
        this.__updateAdapterOfDatabaseRichLink =
            object : EntityDeleteOrUpdateAdapter<DatabaseRichLink>() {
                // OR ABORT makes a constraint failure end the statement with an exception that
                // undoes its change, rather than skipping it quietly as the insert does.
                protected override fun createQuery(): String =
                        "UPDATE OR ABORT `DatabaseRichLink` SET `imageId` = ?,`title` = ?,`url` = ?,`assetUrl` = ?,`mimeType` = ?,`description` = ?,`name` = ?,`parentEntryId` = ? WHERE `imageId` = ?"

                protected override fun bind(statement: SQLiteStatement, entity: DatabaseRichLink) {
                    statement.bindText(1, entity.imageId)
                    statement.bindText(2, entity.title)
                    statement.bindText(3, entity.url)
                    statement.bindText(4, entity.assetUrl)
                    statement.bindText(5, entity.mimeType)
                    val _tmpDescription: String? = entity.description
                    if (_tmpDescription == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindText(6, _tmpDescription)
                    }
                    statement.bindText(7, entity.name)
                    statement.bindText(8, entity.parentEntryId)
                    statement.bindText(9, entity.imageId)
                }
            }
    }

    public override suspend fun insert(list: List<DatabaseRichLink>): List<Long> {
        // The flags mean a write (not read-only) inside a transaction. An element whose imageId
        // is stored already is skipped as -1. The returned ids follow list order, and an empty
        // list gives an empty result.
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfDatabaseRichLink.insertAndReturnIdsList(_connection, list)
        }
    }

    /**
     * This runs in the same kind of write transaction as the list insert. Because insert never
     * changes a stored row, overwriting an existing link's data needs update.
     */
    public override suspend fun insert(link: DatabaseRichLink): Long {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfDatabaseRichLink.insertAndReturnId(_connection, link)
        }
    }

    /**
     * Returns the count of rows changed by handle: 1 when a row has this imageId, or 0 when none
     * does, in which case nothing is written.
     */
    public override suspend fun update(link: DatabaseRichLink): Int {
        return performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfDatabaseRichLink.handle(_connection, link)
        }
    }

    public companion object {
        /**
         * Empty because every column binds straight from the entity's fields with no converter
         * class.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
