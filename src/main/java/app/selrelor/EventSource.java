package app.selrelor;

/**
 * An event posted on the bus that carries its UI event type.
 */
public interface EventSource {
    UiEvent getEvent();
}
