package lang

/** Emitted by prefs.ColorPalette each time the current colour set changes. */
object SettingsColorState
