package app.skill.logic;

/**
 * Posted by a CardAdapter holder on the adapter's own bus to have the adapter redraw its rows.
 */
public final class EnemyData {
}
