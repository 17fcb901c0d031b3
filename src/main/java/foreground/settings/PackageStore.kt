package foreground.settings

import entity.PackageSettingsEntity

/** Stores [orientation] for [packageName], replacing an earlier one. Runs on ForegroundPackageSettings.scope. */
fun InsertPackage(packageName: String, orientation: Orientation) {
    ForegroundPackageSettings.database.packageSettingDao().insert(PackageSettingsEntity(packageName, orientation.value))
}

/** Deletes the stored orientation of [packageName]. Runs on ForegroundPackageSettings.scope. */
fun DeletePackage(packageName: String) {
    ForegroundPackageSettings.database.packageSettingDao().delete(packageName)
}
