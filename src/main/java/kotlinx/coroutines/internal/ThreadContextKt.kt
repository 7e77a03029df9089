/*
 * Installs ThreadContextElement values on the current thread and restores them afterwards.
 * updateThreadContext returns a state that must be passed unchanged, with the same context, to
 * restoreThreadContext. With no elements that state is the NO_THREAD_ELEMENTS marker. With one
 * element it is that element's own old value, and with more it is a ThreadState.
 */
package kotlinx.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Marker meaning nothing was installed, so restore returns at once.
 */
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

// Counts the thread context elements; a single element is returned itself instead of a count.
private val countAll: (Any?, CoroutineContext.Element) -> Any? = { countOrElement, element ->
    @Suppress("IMPLICIT_CAST_TO_ANY")
    if (element is ThreadContextElement<*>)
        (countOrElement as? Int ?: 1).let { if (it == 0) element else it + 1 }
    else countOrElement
}

/**
 * Keeps the first thread context element met in fold order; it is used only when exactly one
 * exists.
 */
@Suppress("UNCHECKED_CAST")
private val findOne: (ThreadContextElement<Any?>?, CoroutineContext.Element) -> ThreadContextElement<Any?>? =
    { found, element ->
        found
            ?: (element as? ThreadContextElement<Any?>)
    }

@Suppress("UNCHECKED_CAST")
private val updateState: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) {
        // The returned old value is stored with its element so restore can hand it back.
        val oldState = element.updateThreadContext(state.context)
        state.push(element as ThreadContextElement<Any?>, oldState)
    }
    state
}

/**
 * Folding from 0: with no elements the result stays 0, the first element replaces it, and a second
 * makes it 2; for example, three elements give 3.
 */
internal fun threadContextElements(context: CoroutineContext): Any = context.fold(0, countAll)!!

@Suppress("UNCHECKED_CAST")
internal fun updateThreadContext(
    context: CoroutineContext,
    countOrElement: Any?
): Any? {
    // A null argument means the count was not precomputed, so it is worked out here.
    val countOrState = countOrElement ?: threadContextElements(context)
    return when  {
        countOrState === 0 -> NO_THREAD_ELEMENTS
        countOrState is Int -> context.fold(
            ThreadState(context, countOrState),
            updateState
        )
        else -> (countOrState as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

internal fun restoreThreadContext(
    context: CoroutineContext,
    countOrState: Any?
) {
    if (countOrState === NO_THREAD_ELEMENTS) return
    when (countOrState) {
        is ThreadState -> countOrState.restore(context)
        else -> {
            // With a single element, the state is that element's old value, so the element is
            // looked up again to restore it.
            val threadContextElement = context.fold(null, findOne) as ThreadContextElement<Any?>
            threadContextElement.restoreThreadContext(context, countOrState)
        }
    }
}
