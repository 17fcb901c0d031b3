package timing

/** Measures time from its creation on the given clock. */
class Timer(val clock: () -> Long) {
    val startedAt = clock()
}
