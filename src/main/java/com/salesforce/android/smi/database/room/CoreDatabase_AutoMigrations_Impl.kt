package com.salesforce.android.smi.database.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/**
 * The automatic steps CoreDatabase_Impl lists below 16→17. The schemas of those versions are not
 * kept in this tree, so each step only advances the version; a file whose tables then differ from
 * the current schema fails Room's schema check on open, and DatabaseSingleton deletes it.
 */
abstract class CoreDatabase_AutoMigration_Step(from: Int) : Migration(from, from + 1) {
  override fun migrate(connection: SQLiteConnection) {}
}

class CoreDatabase_AutoMigration_1_2_Impl : CoreDatabase_AutoMigration_Step(1)
class CoreDatabase_AutoMigration_3_4_Impl : CoreDatabase_AutoMigration_Step(3)
class CoreDatabase_AutoMigration_4_5_Impl : CoreDatabase_AutoMigration_Step(4)
class CoreDatabase_AutoMigration_5_6_Impl : CoreDatabase_AutoMigration_Step(5)
class CoreDatabase_AutoMigration_6_7_Impl : CoreDatabase_AutoMigration_Step(6)
class CoreDatabase_AutoMigration_8_9_Impl : CoreDatabase_AutoMigration_Step(8)
class CoreDatabase_AutoMigration_9_10_Impl : CoreDatabase_AutoMigration_Step(9)
class CoreDatabase_AutoMigration_10_11_Impl : CoreDatabase_AutoMigration_Step(10)
class CoreDatabase_AutoMigration_11_12_Impl : CoreDatabase_AutoMigration_Step(11)
class CoreDatabase_AutoMigration_14_15_Impl : CoreDatabase_AutoMigration_Step(14)
class CoreDatabase_AutoMigration_15_16_Impl : CoreDatabase_AutoMigration_Step(15)
