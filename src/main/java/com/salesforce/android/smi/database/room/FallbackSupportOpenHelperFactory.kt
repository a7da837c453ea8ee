/*
 * SQLCipher open-helper factory that keys each database with the given password. When
 * minDestructiveVersion is -1, it passes Room's configuration through unchanged. For any other
 * value, it rebuilds the configuration around a DestructiveCallback and then hands it to the
 * SQLCipher base factory.
 */
package com.salesforce.android.smi.database.room

import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.logging.Level
import java.util.logging.Logger
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

internal class FallbackSupportOpenHelperFactory(
    password: ByteArray,
    private val minDestructiveVersion: Int,
) : SupportOpenHelperFactory(password) {

    private val logger: Logger =
        Logger.getLogger(
            FallbackSupportOpenHelperFactory::class.java.simpleName,
        )

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        logger.log(Level.INFO, "create ${configuration.name}, destructive: $minDestructiveVersion")
        val updatedConfiguration =
            when (minDestructiveVersion) {
                -1 -> configuration
                else -> wrapCallback(configuration)
            }

        return super.create(updatedConfiguration)
    }

    private fun wrapCallback(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper.Configuration {
        // Only the context, name, no-backup flag, data-loss flag and callback are copied; the
        // wrapped callback keeps Room's schema version.
        return SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .noBackupDirectory(configuration.useNoBackupDirectory)
            .allowDataLossOnRecovery(configuration.allowDataLossOnRecovery)
            .callback(
                DestructiveCallback(
                    configuration.name,
                    minDestructiveVersion,
                    configuration.callback,
                ),
            ).build()
    }
}
