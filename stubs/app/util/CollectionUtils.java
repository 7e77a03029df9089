// Stand-in name for kotlin.collections.CollectionsKt, as the project's code calls it: collections.CollectionUtils holds the calls.
package app.util;

public final class CollectionUtils extends collections.CollectionUtils {
    private CollectionUtils() {
    }
}
