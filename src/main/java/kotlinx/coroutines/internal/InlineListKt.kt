/*
 * Builds a compact list in which null means empty, one item is held as itself, and two or more
 * become an ArrayList.
 */
package kotlinx.coroutines.internal

internal fun wrap(holder: Any? = null): Any? = holder

@Suppress("UNCHECKED_CAST")
internal fun Any?.add(value: Any?): Any? = when {
    this == null -> wrap(value)
    this is ArrayList<*> -> wrap((this as ArrayList<Any?>).also { list -> list.add(value) })
    else -> wrap(ArrayList<Any?>(4).also { list ->
        list.add(this)
        list.add(value)
    })
}
