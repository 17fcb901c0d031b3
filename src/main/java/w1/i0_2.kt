package w1

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object i0_2 {
    /** Dispatcher for storage work. */
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
