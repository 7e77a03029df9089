/*
 * Normalises a picker value string; may return null for unusable input.
 */
package app.listpicker;

public interface ValueTransform {
    String transform(String value);
}
