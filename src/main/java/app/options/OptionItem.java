/*
 * Common type for row models that report the SearchOption they configure.
 */
package app.options;

public interface OptionItem {
    SearchOption getType();
}
