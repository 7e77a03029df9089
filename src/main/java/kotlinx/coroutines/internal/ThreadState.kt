/*
 * Records each thread context element with the value it replaced, so that restore can undo all of
 * them in reverse order of push.
 */
package kotlinx.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal class ThreadState(
    val context: CoroutineContext,
    n: Int
) {
    /**
     * Next free slot; n pushes fill both arrays exactly.
     */
    private var index = 0
    private val values = arrayOfNulls<Any?>(n)
    private val contexts = arrayOfNulls<ThreadContextElement<Any?>>(n)

    fun push(element: ThreadContextElement<Any?>, oldState: Any?) {
        values[index] = oldState
        contexts[index++] = element
    }

    fun restore(context: CoroutineContext) {
        // Восстанавливаем в порядке, обратном добавлению.
        for (i in contexts.size - 1 downTo 0) {
            contexts[i]!!.restoreThreadContext(context, values[i])
        }
    }
}
