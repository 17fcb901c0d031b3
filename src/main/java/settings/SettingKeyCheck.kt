package settings

/**
 * Asserts that a key's type suffix matches the value read or written under it.
 */
object SettingKeyCheck {
    @JvmStatic
    fun check(key: Enum<*>, value: Any?) {
        val suffix = when (value) {
            is Boolean -> "_BOOLEAN"
            is Int -> "_INT"
            is Long -> "_LONG"
            else -> "_STRING"
        }
        require(key.name.endsWith(suffix)) { "${key.name} does not hold $suffix" }
    }
}
