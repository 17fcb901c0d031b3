package clock

object Clocks {
    /** Milliseconds of the system clock. */
    @JvmField
    val DEFAULT: () -> Long = System::currentTimeMillis
}
