/*
 * Declares one lookup that returns a value for an object, given an EvolutionTracker.
 */
package app.value;

import app.evolution.match.EvolutionTracker;

public interface ValueProvider {
    Object getValue(Object obj, EvolutionTracker evolutionMatchIdManager);
}
