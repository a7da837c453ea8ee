/*
 * Wraps the open-helper callback that Room supplies and forwards each lifecycle event to it. When
 * create, upgrade, open or downgrade throws, it checks the version stored in the database. At or
 * above minDestructiveVersion, it first runs the corruption callback and then rethrows; below it,
 * the error is only logged and rethrown. Either way, the failure still reaches the code that
 * opened the database.
 */
package com.salesforce.android.smi.database.room

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.logging.Level
import java.util.logging.Logger

internal class DestructiveCallback(
    private val name: String?,
    private val minDestructiveVersion: Int,
    private val callback: SupportSQLiteOpenHelper.Callback,
) : SupportSQLiteOpenHelper.Callback(callback.version) {
    private val logger: Logger =
        Logger.getLogger(
            DestructiveCallback::class.java.simpleName,
        )

    @Throws(Exception::class)
    override fun onConfigure(db: SupportSQLiteDatabase) {
        log(Level.INFO, "onConfigure")
        // onConfigure is not guarded, so its failures propagate without running the corruption
        // callback.
        callback.onConfigure(db)
    }

    @Throws(Exception::class)
    override fun onCreate(db: SupportSQLiteDatabase) {
        fallbackToDestructiveMigration(db) {
            log(Level.INFO, "onCreate")
            callback.onCreate(db)
        }
    }

    @Throws(Exception::class)
    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        fallbackToDestructiveMigration(db) {
            log(Level.INFO, "onUpgrade")
            callback.onUpgrade(db, oldVersion, newVersion)
        }
    }

    @Throws(Exception::class)
    override fun onOpen(db: SupportSQLiteDatabase) {
        fallbackToDestructiveMigration(db) {
            log(Level.INFO, "onOpen")
            callback.onOpen(db)
        }
    }

    @Throws(Exception::class)
    override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        fallbackToDestructiveMigration(db) {
            log(Level.INFO, "onDowngrade")
            callback.onDowngrade(db, oldVersion, newVersion)
        }
    }

    /**
     * This is also called from fallbackToDestructiveMigration, so the wrapped callback's
     * corruption handling runs there too.
     */
    override fun onCorruption(db: SupportSQLiteDatabase) {
        log(Level.WARNING, "onCorruption")
        callback.onCorruption(db)
    }

    private fun fallbackToDestructiveMigration(
        database: SupportSQLiteDatabase,
        function: () -> Unit,
    ) {
        try {
            function.invoke()
        } catch (e: Exception) {
            // The stored version is read when the failure happens; with minDestructiveVersion 10,
            // a stored 12 runs onCorruption and a stored 5 only logs.
            when (database.version >= minDestructiveVersion) {
                true -> {
                    log(Level.WARNING, "Falling back to onCorruption callback: $e")
                    onCorruption(database)
                }
                false -> {
                    log(Level.WARNING, "Throwing exception: $e")
                }
            }
            // Rethrown in both branches, so callers still see the original exception.
            throw e
        }
    }

    private fun log(level: Level, message: String) {
        logger.log(level, "[$name] $message")
    }
}
