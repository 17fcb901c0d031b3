package foreground.settings

import settings.AppSettings

/** What per-app control depends on: the running controller and the per-app switch. */
object Control {
    val controller get() = OrientationManager.controller
    val state get() = AppSettings.settings
}
