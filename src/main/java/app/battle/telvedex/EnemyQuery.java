/*
 * Loads the enemy list for one difficulty id using the given context.
 */
package app.battle.telvedex;

import android.content.Context;

import java.util.List;

public interface EnemyQuery {
   List query(Context context, long difficultyId);
}
