package app.params;

/**
 * Option keys of an effect item in the skill data, where an option is written "key:value" with
 * the key spelled as the constant's name.
 */
public enum ParamKey {
    condition,
    count,
    doubleValue,
    intSecondValue,
    intValue,
    isFirst,
    isInvalidFlag,
    isOver,
    isUnder,
    nameParam,
    overwriteText,
    position,
    targetCharCount;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * The key spelled code; null for null or unknown text.
         */
        public final ParamKey findByCode(String code) {
            if (code == null) {
                return null;
            }
            for (ParamKey key : ParamKey.values()) {
                if (key.name().equals(code)) {
                    return key;
                }
            }
            return null;
        }
    }
}
