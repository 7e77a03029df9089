package com.teltatec.damage2;

/**
 * Integer options of the app. Each option is a param of SolvavikCountCache, so the params table
 * of the master database can override its default.
 */
public final class AppSettings {
    private final SolvavikCountCache params;

    public enum IntOption {
        maxBreakedPartsCountOptionValue(SolvavikCountCache.StatKey.maxBreakedPartsCountOptionValue);

        private final SolvavikCountCache.StatKey key;

        IntOption(SolvavikCountCache.StatKey key) {
            this.key = key;
        }

        public final SolvavikCountCache.StatKey getKey() {
            return this.key;
        }
    }

    public AppSettings(SolvavikCountCache params) {
        this.params = params;
    }

    public final int getInt(IntOption option) {
        return this.params.readInt(option.getKey());
    }
}
