/*
 * Marker interface that adds java.io.Serializable to effect types and declares no members.
 */
package app.skill2;

import java.io.Serializable;

public interface SerializableEffect extends Serializable {
}
