package reflect

import kotlin.reflect.KProperty

/** A delegated property of a class, as the Java callers name it. */
class Property<T>(val property: KProperty<T>)
