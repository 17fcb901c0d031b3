/*
 * Declares the four blocking queries on package_settings; insert overwrites the row of a
 * package_name already present, and delete with an unknown name removes nothing.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.PackageSettingsEntity

/** Blocking queries: callers run them on ForegroundPackageSettings.scope. */
@Dao
interface PackageSettingDao {
    @Query("SELECT * FROM package_settings")
    fun getAll(): List<PackageSettingsEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: PackageSettingsEntity)

    @Query("DELETE FROM package_settings WHERE package_name = :packageName")
    fun delete(packageName: String)

    @Query("DELETE FROM package_settings")
    fun deleteAll()
}
