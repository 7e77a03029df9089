/*
 * Extends SerializableEffect with a ratio, a passive flag and display text.
 */
package app.skill2;

public interface Skill extends SerializableEffect {
    double getRatio();

    boolean isPassive();

    String getText();
}
