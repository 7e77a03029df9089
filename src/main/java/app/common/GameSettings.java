package app.common;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide mutable state. It lives in statics, so it is lost when the process ends unless it
 * is written to a Bundle with saveTo and read back with restoreFrom.
 */
public abstract class GameSettings {

    public static boolean flag61;

    /** TelvedexActivity's telvedexRate. */
    public static double factor62;

    /**
     * The leader (value63) and friend (value75) cut as damage factors, for TelvedexActivity's L/F
     * buttons.
     */
    public static double value63;

    public static double value75;

    /**
     * Damage factors by element for TelvedexActivity: value1 to value5 are fire, water, wood,
     * light, dark.
     */
    public static double value1;

    public static double value2;

    public static double value3;

    public static double value4;

    public static double value5;

    /**
     * TelvedexActivity: whether party slots 1 to 6 (flag90 to flag95) have the wide, 8-slot
     * awakening frame.
     */
    public static boolean flag90;

    public static boolean flag91;

    public static boolean flag92;

    public static boolean flag93;

    public static boolean flag94;

    public static boolean flag95;

    /** The party's damage-reduction and HP skills (SkillDamage) for TelvedexActivity. */
    public static ArrayList list36;

    public static ArrayList list96;

    /** The party cards (ShowItem) MainScreenActions.cacheBadgeList leaves for TelvedexActivity. */
    public static List showItems;

    /** TelvedexActivity's option flags: awakenings (flag97) and assists (flag98) count. */
    public static boolean flag97;

    public static boolean flag98;

    /** The difficulty whose floors TelvedexActivity lists; -1 for none. */
    public static long number48;

    /** Awakening slots already taken, which TelvedexActivity leaves out of the guard slots. */
    public static int value45;

    /** TelvedexActivity's level spinner: the number of values and the chosen one (value100). */
    public static int value99;

    public static int value100;

    /** The memo TelvedexActivity shows. */
    public static String text46;

    /**
     * Guard counts by element for TelvedexActivity: value70 to value74 plain, value85 to value89
     * plus.
     */
    public static int value70;

    public static int value71;

    public static int value72;

    public static int value73;

    public static int value74;

    public static int value85;

    public static int value86;

    public static int value87;

    public static int value88;

    public static int value89;

    /** The leader's (text83) and friend's (text84) multiple-cut codes (RateList). */
    public static String text83;

    public static String text84;

    static {
        value1 = 0.0d;
        value2 = 0.0d;
        value3 = 0.0d;
        value4 = 0.0d;
        value5 = 0.0d;
        factor62 = 1.0d;
        flag90 = false;
        flag91 = false;
        flag92 = false;
        flag93 = false;
        flag94 = false;
        flag95 = false;
        // flag97 and flag98 start true, factor62 starts at 1.0 and number48 at -1. Every other
        // primitive starts at 0 or false.
        flag97 = true;
        flag98 = true;
        number48 = -1L;
    }

    /**
     * bundle must not be null. Keys read with an explicit default keep the current value when
     * missing. Keys read without one reset to 0, 0.0, false or null, so a missing KEY97 or KEY98
     * turns flag97 or flag98 false.
     */
    public static final void restoreFrom(Bundle bundle) {
        value1 = bundle.getDouble("KEY1");
        value2 = bundle.getDouble("KEY2");
        value3 = bundle.getDouble("KEY3");
        value4 = bundle.getDouble("KEY4");
        value5 = bundle.getDouble("KEY5");
        // If the key is missing, the list becomes null rather than keeping its old contents.
        list36 = (ArrayList) bundle.getSerializable("KEY36");
        list96 = (ArrayList) bundle.getSerializable("KEY96");
        value45 = bundle.getInt("KEY45", value45);
        text46 = bundle.getString("KEY46", text46);
        number48 = bundle.getLong("KEY48", number48);
        flag61 = bundle.getBoolean("KEY61", flag61);
        factor62 = bundle.getDouble("KEY62", factor62);
        value63 = bundle.getDouble("KEY63", value63);
        value75 = bundle.getDouble("KEY75", value75);
        value70 = bundle.getInt("KEY70");
        value71 = bundle.getInt("KEY71");
        value72 = bundle.getInt("KEY72");
        value73 = bundle.getInt("KEY73");
        value74 = bundle.getInt("KEY74");
        text83 = bundle.getString("KEY83");
        text84 = bundle.getString("KEY84");
        value85 = bundle.getInt("KEY85");
        value86 = bundle.getInt("KEY86");
        value87 = bundle.getInt("KEY87");
        value88 = bundle.getInt("KEY88");
        value89 = bundle.getInt("KEY89");
        flag90 = bundle.getBoolean("KEY90");
        flag91 = bundle.getBoolean("KEY91");
        flag92 = bundle.getBoolean("KEY92");
        flag93 = bundle.getBoolean("KEY93");
        flag94 = bundle.getBoolean("KEY94");
        flag95 = bundle.getBoolean("KEY95");
        flag97 = bundle.getBoolean("KEY97");
        flag98 = bundle.getBoolean("KEY98");
        value99 = bundle.getInt("KEY99", 0);
        value100 = bundle.getInt("KEY100", 0);
    }

    /**
     * Must write every key that restoreFrom reads, under the same string. The key names are the
     * only link between the two methods, and the order of the puts does not matter.
     */
    public static final void saveTo(Bundle bundle) {
        bundle.putDouble("KEY1", value1);
        bundle.putDouble("KEY2", value2);
        bundle.putDouble("KEY3", value3);
        bundle.putDouble("KEY4", value4);
        bundle.putDouble("KEY5", value5);
        bundle.putSerializable("KEY36", list36);
        bundle.putSerializable("KEY96", list96);
        bundle.putInt("KEY45", value45);
        bundle.putString("KEY46", text46);
        bundle.putLong("KEY48", number48);
        bundle.putInt("KEY70", value70);
        bundle.putInt("KEY71", value71);
        bundle.putInt("KEY72", value72);
        bundle.putInt("KEY73", value73);
        bundle.putInt("KEY74", value74);
        bundle.putBoolean("KEY61", flag61);
        bundle.putDouble("KEY62", factor62);
        bundle.putDouble("KEY63", value63);
        bundle.putDouble("KEY75", value75);
        bundle.putString("KEY83", text83);
        bundle.putString("KEY84", text84);
        bundle.putInt("KEY85", value85);
        bundle.putInt("KEY86", value86);
        bundle.putInt("KEY87", value87);
        bundle.putInt("KEY88", value88);
        bundle.putInt("KEY89", value89);
        bundle.putBoolean("KEY90", flag90);
        bundle.putBoolean("KEY91", flag91);
        bundle.putBoolean("KEY92", flag92);
        bundle.putBoolean("KEY93", flag93);
        bundle.putBoolean("KEY94", flag94);
        bundle.putBoolean("KEY95", flag95);
        bundle.putBoolean("KEY97", flag97);
        bundle.putBoolean("KEY98", flag98);
        bundle.putInt("KEY99", value99);
        bundle.putInt("KEY100", value100);
    }
}
