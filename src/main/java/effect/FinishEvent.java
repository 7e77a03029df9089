package effect;

/**
 * Posted when the leader-skill on/off substitute dialog has applied its flags to every slot.
 */
public final class FinishEvent {
}
