package common;

/**
 * Posted on the default bus when the QR settings dialog has saved the QR visibility option, so the
 * party image screen reads the option again.
 */
public class QrVisibilityEvent {
}
