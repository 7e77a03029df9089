package app.value;

import app.db.bind.EvolutionMatchIdManager;

public interface ValueProvider {
    /**
     * Returns a value derived from obj; the id manager is handed to each implementation.
     */
    Object getValue(Object obj, EvolutionMatchIdManager evolutionMatchIdManager);
}
