/*
 * Contract for reading trick text into an enemy's trick list.
 */
package app.battle.telvedex;

public interface TrickParser {

    void parse(EnemyData enemyData, String data);
}
