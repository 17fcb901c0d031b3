package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One package's orientation ([foreground.settings.Orientation.value]). */
@Entity(tableName = "package_settings")
data class PackageSettingsEntity(
    @PrimaryKey @ColumnInfo(name = "package_name") val packageName: String,
    @ColumnInfo(name = "orientation") val orientation: Int
)
