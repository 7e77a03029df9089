package app.common;

/**
 * Posted by MyApp when the SystemTimer session ends, so screens holding a banner can load it again.
 * It carries no data.
 */
public final class TimerTickEvent {
}
