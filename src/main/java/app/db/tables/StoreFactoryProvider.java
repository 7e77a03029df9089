/*
 * Each getFactory call returns a new MonsterRepository built with this provider.
 */
package app.db.tables;

public final class StoreFactoryProvider {
    public final StoreFactory getFactory() {
        return new MonsterRepository(this);
    }
}
