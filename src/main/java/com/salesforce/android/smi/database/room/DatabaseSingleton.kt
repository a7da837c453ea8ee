/*
 * Builds an encrypted Room database through SingletonHolder, loading the SQLCipher native library
 * before any database is created. The file name and password both come from the device
 * identifiers, so the same device and prefix reopen the same file with the same key. The new
 * database is opened at once to force decryption. If that fails, the file is deleted and the error
 * is logged, reported through onError and rethrown.
 */
package com.salesforce.android.smi.database.room

import android.content.Context
import androidx.room.RoomDatabase
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.network.data.model.Device
import java.util.logging.Level
import java.util.logging.Logger
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * Subclasses supply creator to build the concrete Room database; minDestructiveVersion is passed
 * to FallbackSupportOpenHelperFactory, where -1 turns the destructive wrapping off.
 */
abstract class DatabaseSingleton<T>(
    private val namePrefix: String?,
    creator: (Context, String, SupportOpenHelperFactory) -> T,
    private val minDestructiveVersion: Int,
) : SingletonHolder<Context, T>(
    { context ->
        try {
            // A failure here skips the inner catch, so it is logged and rethrown but no file is
            // deleted.
            LoadSystemLibrary.sqlCipher()
            try {
                val database =
                    creator(
                        context,
                        getDatabaseName(
                            context,
                            namePrefix,
                        ),
                        createSupportFactory(
                            context,
                            namePrefix,
                            minDestructiveVersion,
                        ),
                    )
                // If creator returns something other than a RoomDatabase, this cast throws inside
                // the inner try, and the file is deleted.
                database as RoomDatabase
                // Opening the database forces decryption, so a bad key or corrupted file fails here
                database.openHelper.readableDatabase
                database
            } catch (e: Exception) {
                // Deletion errors are swallowed inside deleteDatabaseFile, so the exception
                // rethrown here is always the original one.
                deleteDatabaseFile(context, namePrefix)
                throw e
            }
        } catch (e: Exception) {
            log(namePrefix, Level.SEVERE, "Failed to create database", e)
            throw e
        }
    },
) {
    companion object {
        /**
         * Receives the prefixed message and exception for each log call that carries a throwable;
         * by default it does nothing.
         */
        internal var onError: (String, Exception) -> Unit = { _, _ -> }

        private val logger: Logger = Logger.getLogger(DatabaseSingleton::class.java.simpleName)

        private fun createSupportFactory(
            context: Context,
            namePrefix: String?,
            minDestructiveVersion: Int,
        ): SupportOpenHelperFactory {
            // The password is derived from the database name and the device id, so it stays the
            // same across launches without being stored.
            return FallbackSupportOpenHelperFactory(
                password =
                    generateSecretHash(
                        context,
                        getDatabaseName(
                            context,
                            namePrefix,
                        ),
                        secret =
                            uniqueDevice(context).deviceId,
                    ),
                minDestructiveVersion = minDestructiveVersion,
            )
        }

        private fun generateSecretHash(
            context: Context, databaseName: String,
            secret: String,
        ): ByteArray {
            // The HMAC string is turned into bytes with Kotlin's default UTF-8 encoding.
            return EncryptionProvider.getInstance(context.applicationContext)
                .hashStringWithHmac(
                    databaseName,
                    secret,
                ).toByteArray()
        }

        private fun getDatabaseName(
            context: Context,
            namePrefix: String?,
        ): String {
            uniqueDevice(context)

            // For example, prefix "chat" with application id "abc" gives "chat-abc", and a null
            // prefix gives "abc".
            return if (namePrefix == null) {
                uniqueDevice(context).deviceApplicationId
            } else {
                "$namePrefix-${uniqueDevice(context).deviceApplicationId}"
            }
        }

        private fun uniqueDevice(context: Context): Device {
            return Device.getInstance(context.applicationContext)
        }

        private fun deleteDatabaseFile(
            context: Context,
            namePrefix: String?,
        ) {
            try {
                val name = getDatabaseName(context, namePrefix)
                log(namePrefix, Level.WARNING, "Attempting to remove corrupted database file: $name")
                // Returns false when no file was removed, and the next log records that at WARNING
                // level.
                val deleted = context.deleteDatabase(name)
                log(namePrefix, if (deleted) Level.INFO else Level.WARNING, "Database file deleted: $deleted")
            } catch (e: Exception) {
                log(namePrefix, Level.WARNING, "Error while deleting corrupted database file", e)
            }
        }

        private fun log(
            namePrefix: String?,
            level: Level,
            message: String,
            throwable: Exception? = null,
        ) {
            // Messages are tagged "[Core]" when there is no prefix; onError fires only when a
            // throwable is given, as for the failures logged at 65 and 133.
            logger.log(level, "[${namePrefix ?: "Core"}] $message", throwable)
            throwable?.let { onError("[${namePrefix ?: "Core"}] $message", it) }
        }
    }
}
