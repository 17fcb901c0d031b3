package collections

object Lists {
    @JvmStatic
    fun <T> toList(iterable: Iterable<T>): List<T> = iterable.toList()
}
