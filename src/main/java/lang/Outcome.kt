package lang

object Outcome {
    /** The failed result of a call, holding what it threw. */
    class ErrorResult(@JvmField val exception: Throwable)
}
