/*
 * Single-method listener that receives a SystemTimer through onResult.
 */
package app.common;

public interface OnResultListener {
    void onResult(SystemTimer systemTimer);
}
