package reflect

import kotlin.reflect.KProperty

/** A delegated property of a class, as Java callers name it. */
typealias Property<T> = KProperty<T>
