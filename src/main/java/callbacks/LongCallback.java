/*
 * Single-method listener that receives one primitive long value per call.
 */
package callbacks;

public interface LongCallback {
    void onValue(long value);
}
