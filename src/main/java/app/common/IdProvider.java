/*
 * Exposes one integer level from any implementing object.
 */
package app.common;

public interface IdProvider {
    int getLevel();
}
