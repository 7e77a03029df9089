/*
 * Enum of nineteen attributes, each with an int id exposed as getLevel through IdProvider, and
 * sorted into groups by four predicates. Companion looks constants up by id and parses them from
 * text through EnumLookup default implementations. isAbsorbing, isCountBased and isStatusBased
 * list every constant and throw NoWhenBranchMatchedException for any other, while
 * isDamageLimitType returns false for all but two.
 */
package app.effects;

import com.teltatec.damage2.EnumLookup;

import app.common.IdProvider;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DamageAttribute implements IdProvider {
    /**
     * Ids are not in declaration order: disableAssist has 14 ahead of mt with 11, and 12, 13 and
     * 20 are unused, so ordinal and id must not be mixed.
     */
    reduceDamage(0),
    damageAbsorption(1),
    damageInvalid(2),
    elementAbsorption(3),
    solvavikInvalid(4),
    comboAbsorption(5),
    weakAbsorption(6),
    invalidLs(7),
    decreasePtAttack(8),
    invincible(9),
    passiveGuard(10),
    disableAssist(14),
    mt(11),
    decreaseIndividualAttack(15),
    reduceCombo(16),
    shield(17),
    changeDamageLimit(18),
    parts(19),
    increaseGuardValue(21);

    /**
     * Built once from values() when the enum class initializes.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final int value;

    DamageAttribute(int value) {
        this.value = value;
    }

    @Override
    public int getLevel() {
        // Returns the declared id, not the ordinal; e.g. mt gives 11 though it is the thirteenth
        // constant.
        return this.value;
    }

    public final boolean isAbsorbing() {
        // True for every constant except mt, passiveGuard and parts; every count-based constant is
        // absorbing, while mt is status based but not absorbing.
        switch (this) {
            case decreaseIndividualAttack:
            case changeDamageLimit:
            case solvavikInvalid:
            case invalidLs:
            case decreasePtAttack:
            case disableAssist:
            case reduceCombo:
            case reduceDamage:
            case damageInvalid:
            case damageAbsorption:
            case elementAbsorption:
            case comboAbsorption:
            case weakAbsorption:
            case invincible:
            case shield:
            case increaseGuardValue: {
                return true;
            }
            case mt:
            case passiveGuard:
            case parts: {
                return false;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final boolean isDamageLimitType() {
        // Only decreaseIndividualAttack and changeDamageLimit, both also count based; a new
        // constant falls into default and returns false rather than throwing.
        switch (this) {
            case decreaseIndividualAttack:
            case changeDamageLimit: {
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Exactly the seven constants listed first return true; a new constant must be added here or
     * this throws NoWhenBranchMatchedException.
     */
    public final boolean isCountBased() {
        switch (this) {
            case decreaseIndividualAttack:
            case changeDamageLimit:
            case solvavikInvalid:
            case invalidLs:
            case decreasePtAttack:
            case disableAssist:
            case reduceCombo: {
                return true;
            }
            case reduceDamage:
            case damageInvalid:
            case damageAbsorption:
            case elementAbsorption:
            case comboAbsorption:
            case weakAbsorption:
            case mt:
            case passiveGuard:
            case invincible:
            case shield:
            case parts:
            case increaseGuardValue: {
                return false;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Overlaps isCountBased: solvavikInvalid, invalidLs and disableAssist are both count based and
     * status based.
     */
    public final boolean isStatusBased() {
        // Nine constants are neither count nor status based, e.g. reduceDamage and shield.
        switch (this) {
            case decreaseIndividualAttack:
            case changeDamageLimit:
            case decreasePtAttack:
            case reduceCombo:
            case reduceDamage:
            case damageInvalid:
            case damageAbsorption:
            case elementAbsorption:
            case comboAbsorption:
            case passiveGuard:
            case shield:
            case parts:
            case increaseGuardValue: {
                return false;
            }
            case solvavikInvalid:
            case invalidLs:
            case disableAssist:
            case weakAbsorption:
            case mt:
            case invincible: {
                return true;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final class Companion
    implements EnumLookup {
        private Companion() {
        }

        @Override
        public DamageAttribute[] getColumnType() {
            // Each call returns a new copy of the array from values().
            return DamageAttribute.values();
        }

        @Override
        public DamageAttribute findByValue(Integer value) {
            // Delegates to the EnumLookup default implementation and casts the result to
            // DamageAttribute.
            return (DamageAttribute)EnumLookup.DefaultImpls.findByValue(this, value);
        }

        public DamageAttribute parse(String s) {
            return (DamageAttribute)EnumLookup.DefaultImpls.parse(this, s);
        }

        public Enum parseEnum(String s) {
            // Returns the same constant as parse, typed as Enum.
            return parse(s);
        }

        /**
         * The marker is ignored.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

}
