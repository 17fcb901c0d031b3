/*
 * Declares the Room database at schema version 1, holding PackageSettingsEntity rows reached
 * through packageSettingDao; App builds it as package_settings.db.
 */
package com.dalbetec.android.orientation.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import dao.PackageSettingDao
import entity.PackageSettingsEntity

/** The per-app orientations; Room loads [PackageSettingsDatabase_Impl] for it. */
@Database(entities = [PackageSettingsEntity::class], version = 1)
abstract class PackageSettingsDatabase : RoomDatabase() {
    abstract fun packageSettingDao(): PackageSettingDao
}
