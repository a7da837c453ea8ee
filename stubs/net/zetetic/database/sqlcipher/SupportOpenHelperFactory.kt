// Stand-in for SQLCipher's SupportOpenHelperFactory: the served Android package ships only
// Android-ABI native code, which a JVM can't load. It hands on to androidx.sqlite's framework open
// helper and ignores the password, so the database is not encrypted on this host.
package net.zetetic.database.sqlcipher

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

open class SupportOpenHelperFactory(password: ByteArray) : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)
}
