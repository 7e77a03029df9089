/*
 * Holds one shared factory instance; its companion creates a new database-backed enemy query on
 * every createQuery call, passing that instance in.
 */
package app.battle.telvedex;

public final class EnemyRepositoryFactory {
   public static final Companion companion = new Companion();
   /**
    * Created eagerly when the class loads.
    */
   private static final EnemyRepositoryFactory instance = new EnemyRepositoryFactory();

   private EnemyRepositoryFactory() {
   }

   public static final EnemyRepositoryFactory getInstance() {
      return instance;
   }

   public static final class Companion {
      private Companion() {
      }

      public final EnemyQuery createQuery() {
         return new EnemyDbQuery(this.getInstance());
      }

      public final EnemyRepositoryFactory getInstance() {
         return EnemyRepositoryFactory.getInstance();
      }
   }
}
