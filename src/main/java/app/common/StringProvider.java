/*
 * Contract for turning a number, passed as an Object, into display text.
 */
package app.common;

public interface StringProvider {
    public String format(Object number);
}
