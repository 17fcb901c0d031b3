package foreground.settings

/** The orientation the service forces now, and whether a per-app setting overrides the app's own. */
object OrientationManager {
    class Controller {
        /** True while the service runs and can force an orientation. */
        var enabled = false
        /** True while the foreground app's own orientation replaces the app orientation. */
        var isOverridden = false
    }

    val controller = Controller()
    var currentOrientation: Orientation = Orientation.INVALID
}
