/*
 * Treats a value as either a Segment or the Closed marker; requireSegment throws on Closed.
 */
package kotlinx.coroutines.internal

internal fun Any?.toSegmentOrClosed(): Any? = this

internal fun Any?.requireSegment(): Segment =
    if (this === Closed) error("Does not contain segment") else this as Segment

internal fun Any?.isClosed(): Boolean =
    this === Closed
