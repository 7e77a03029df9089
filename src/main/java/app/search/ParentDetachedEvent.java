package app.search;

/**
 * Posted on an adapter's own bus when the adapter leaves its RecyclerView, so its holders let go
 * of their nested lists and unregister.
 */
public final class ParentDetachedEvent {
}
