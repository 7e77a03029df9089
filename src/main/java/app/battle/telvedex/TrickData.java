/*
 * Holds one enemy trick: a display name, up to two resolved damage values, an element and a
 * first-strike flag. The nested Builder gathers the parsed column values and turns percentages of
 * a base value into rounded damage. It also appends markers for first strike, sub element and a
 * power multiplier to the name. TrickLineParser reuses one Builder for every entry and calls reset
 * in between. A built TrickData later takes usage counts and a limit through setUsage, and an
 * optional override element.
 */
package app.battle.telvedex;

import app.common.CommonUtils;
import app.common.Element;
import app.common.ExtensionsKt;
import com.teltatec.damage2.R;

public final class TrickData {

    public static final class Builder {

        private String name;
        private boolean first;
        private boolean sub;
        private double powerUp;
        private double damage1;
        private int count1;
        private double damage2;
        private int count2;
        private Element element;
        private long baseValue;

        public Builder() {
        }

        /**
         * Rate is a percentage of baseValue, for example rate 150 on 10000 gives 15000. With no
         * powerUp and count 3 that becomes 45000. With powerUp 200, count 1 gives 15000 × 2 =
         * 30000 and count 3 gives round(15000) × 2 × 3 = 90000. A count of 0 is handled like 1,
         * and the result is rounded once more at the end.
         */
        private final double calcDamage(double rate, int count) {
            double base = (rate / 100) * baseValue;
			double damage;
            if (powerUp > 0) {
                double multiplier = powerUp / 100.0;
                damage = (count <= 1) ? base * multiplier
						: Math.round(base) * multiplier * count;
            } else {
				damage = Math.round(base);
                if (count > 1)
					damage *= (double) count;
            }
            return (double) Math.round(damage);
        }

        /**
         * Returns null when the name or the element is missing, so callers must handle a null
         * trick.
         */
        public final TrickData build() {
			TrickData result = null;
            if (name != null) {
				StringBuilder nameBuilder = ExtensionsKt.toStringBuilder(name);
                if (nameBuilder != null) {
					Element element = this.element;
                    if (element == null) {
						return null;
					}
                    if (first) {
                        nameBuilder.append("(先制)");
                    }
                    if (sub) {
                        nameBuilder.append("/(副)");
                    }
                    if (powerUp > 0) {
						double powerRaw = (powerUp / 100);
						String formatted;
                        // A whole multiple of 100 is written as an integer, for example 300 gives
                        // "3" and 250 gives "2.5", which makes the suffix "(攻撃力3倍時)".
                        if ((powerUp % 100) == 0) {
                            int rounded = CommonUtils.roundHalfUpInt(powerRaw);
                            formatted = CommonUtils.intToString(rounded);
                        } else {
                            formatted = CommonUtils.doubleToString(powerRaw);
                        }
                        StringBuilder suffix = new StringBuilder().append("(攻撃力").append(formatted);
                        nameBuilder.append(suffix + "倍時)");
                    }
                    // Each damage uses its own count, and the shared powerUp and baseValue.
                    double resolvedDamage1 = calcDamage(damage1, count1);
					double resolvedDamage2 = calcDamage(damage2, count2);
					boolean currentFirst = first;
                    String fullName = nameBuilder.toString();
                    result = new TrickData(fullName, resolvedDamage1, resolvedDamage2, element, currentFirst);
                }
            }
            return result;
        }

        public final void markSub() {
            sub = true;
        }

        /**
         * Clears every builder field, so a reused builder carries nothing from the previous trick.
         */
        public final void reset() {
            name = null;
            element = null;
            first = false;
            sub = false;
            powerUp = 0.0;
            damage1 = 0.0;
            count1 = 0;
            damage2 = 0.0;
            count2 = 0;
            baseValue = 0L;
        }

        public final void setBaseValue(long baseValue) {
            this.baseValue = baseValue;
        }

        public final void setCount1(int count) {
            count1 = count;
        }

        public final void setCount2(int count) {
            count2 = count;
        }

        public final void setDamage1(double rate) {
            damage1 = rate;
        }

        public final void setDamage2(double rate) {
            damage2 = rate;
        }

        public final void setElement(Element element) {
            this.element = element;
        }

        public final void setFirst(boolean first) {
            this.first = first;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setPowerUp(double rate) {
            powerUp = rate;
        }
    }

    private final String name;
    private final double damage1;
    private final double damage2;
    private final Element defaultElement;
    private final boolean first;
    /**
     * Boxed so that setUsage can store null, and TrickViewHolder shows "-" for a null count.
     */
    private Integer count1;
    private Integer count2;
    /**
     * useCount and limit come only from setUsage and stay 0 until it is called.
     */
    private long useCount;
    private long limit;
    /**
     * When set, this replaces defaultElement in getElement; null restores the default.
     */
    private Element overrideElement;

    public TrickData(String name, double damage1, double damage2, Element defaultElement, boolean first) {
        this.name = name;
        this.damage1 = damage1;
        this.damage2 = damage2;
        this.defaultElement = defaultElement;
        this.first = first;
        // Both counts start at 0 rather than null.
        count2 = Integer.valueOf(count1 = 0);
    }

    public final Element getElement() {
        Element element = overrideElement;
        return element != null  ? element :  defaultElement;
    }

    public final Integer getCount1() {
        return count1;
    }

    public final Integer getCount2() {
        return count2;
    }

    public final long getLimit() {
        return limit;
    }

    public final int getIconRes() {
        // color resource ids
		return useCount > limit ? R.color.palletWood : R.color.palletFire;
    }

    public final double getDamage1() {
        return damage1;
    }

    public final double getDamage2() {
        return damage2;
    }

    public final String getName() {
        return name;
    }

    /**
     * True only after setUsage has stored a positive count; TrickViewHolder shows counts and the
     * limit only then.
     */
    public final boolean isUsed() {
        return useCount > 0;
    }

    public final boolean isFirst() {
        return first;
    }

    public final void setUsage(long count, long limit, Integer count1, Integer count2) {
        useCount = count;
        this.limit = limit;
        this.count1 = count1;
        this.count2 = count2;
    }

    public final void setOverrideElement(Element element) {
        overrideElement = element;
    }
}
