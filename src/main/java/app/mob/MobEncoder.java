package app.mob;

import com.teltatec.damage2.PartyMonster;
import com.teltatec.damage2.SolvavikInfo;

import java.util.EnumMap;
import java.util.Map;

/**
 * The settings of a party monster that have no column of their own in myset, written into its
 * append column as "key:value" pairs joined by ";". Pairs with an unknown key are skipped when
 * read back, so columns written by a later version still load.
 */
public final class MobEncoder {
    private final EnumMap<MobEncoderKey, String> values = new EnumMap<>(MobEncoderKey.class);

    public MobEncoder(PartyMonster mob) {
        SolvavikInfo synchro = mob != null ? mob.getAssistMonster() : null;
        if (synchro != null) {
            this.values.put(MobEncoderKey.synchroSolvavikId, String.valueOf(synchro.getIdValue()));
        }
    }

    public MobEncoder(String encoded) {
        for (String pair : encoded.split(";")) {
            int colon = pair.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String name = pair.substring(0, colon);
            for (MobEncoderKey key : MobEncoderKey.values()) {
                if (key.name().equals(name)) {
                    this.values.put(key, pair.substring(colon + 1));
                }
            }
        }
    }

    public final String encode() {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<MobEncoderKey, String> entry : this.values.entrySet()) {
            if (builder.length() > 0) {
                builder.append(';');
            }
            builder.append(entry.getKey().name()).append(':').append(entry.getValue());
        }
        return builder.toString();
    }

    /**
     * Null when the key was not written.
     */
    public final String get(MobEncoderKey key) {
        return this.values.get(key);
    }
}
