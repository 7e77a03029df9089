package app.battle.telvedex;

import java.util.List;
import java.util.Map;

import app.badge.Badge;
import app.selrelor.SelrelorTable;

public abstract class DamageCalculatorFactory {
	
    public static final class Companion {
        /**
         * Every call builds a new TelvedexCalculator, passing the arguments through in the same
         * order.
         */
        public final DamageCalculator create(List telvedexCheckDataList, SelrelorTable ptHpManager,
									   Map solvavikElementGuardManagerList, SelrelorTable solvavikLGuardManager,
									   Badge badge, double multiplier) {
            return new TelvedexCalculator(telvedexCheckDataList, ptHpManager, solvavikElementGuardManagerList, solvavikLGuardManager, badge, multiplier);
        }
        private Companion() { }
    }
    public static final Companion Companion = new Companion();

    /**
     * Kotlin callers reach the companion's create by the class name; the nested class named
     * Companion hides the field of the same name from them.
     */
    public static DamageCalculator create(List telvedexCheckDataList, SelrelorTable ptHpManager,
                                          Map solvavikElementGuardManagerList, SelrelorTable solvavikLGuardManager,
                                          Badge badge, double multiplier) {
        return Companion.create(telvedexCheckDataList, ptHpManager, solvavikElementGuardManagerList, solvavikLGuardManager, badge, multiplier);
    }
}
