/*
 * Turns an encrypted effect string into an EffectGroup. The input is decrypted with a key and IV
 * from CipherKeys, then split into items on "s,k", and each item is split into parts on "o,p". The
 * first part of each item names the DamageAttribute; the remaining parts are "code:value" options.
 * Damage-limit types become PositionSkillEffect items bound to the given ptMode, and all other
 * types become plain EffectItems.
 */
package app.effects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.teltatec.damage2.PtMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.CipherKeys;
import app.common.ExtensionsKt;
import app.params.ParamKey;
import app.params.StringParam;

public final class EffectParser {
    private final String itemSeparator;
    private final String optionSeparator;
    private final String keyValueSeparator;
    /**
     * Despite the names, these two fields hold the AES key and IV passed to decryptAes.
     */
    private final String thousandsSeparator;
    private final String decimalSeparator;

    public EffectParser() {
        this.optionSeparator = "o,p";
        this.itemSeparator = "s,k";
        this.keyValueSeparator = ":";
        CipherKeys.KeyPair keys = CipherKeys.Companion.getKeyPair();
        this.thousandsSeparator = keys.getKey();
        this.decimalSeparator = keys.getIv();
    }

    public final EffectGroup parse(String encodedSgDataList, PtMode ptMode) {
        Intrinsics.checkNotNullParameter(ptMode, "ptMode");
        // Null input and a failed decryption both return null rather than an empty group.
        if (encodedSgDataList == null) {
            return null;
        }
        String decoded = ExtensionsKt.decryptAes(encodedSgDataList, this.thousandsSeparator, this.decimalSeparator);
        if (decoded == null) {
            return null;
        }
        List<EffectItem> effectItems = new ArrayList();
        Iterator<String> it = StringsKt.split(decoded, new String[]{this.itemSeparator}, false, 0).iterator();
        while (true) {
            if (!it.hasNext()) {
                return new EffectGroup(effectItems);
            }
            String item = it.next();
            List<String> options = StringsKt.split(item, new String[]{this.optionSeparator}, false, 0);
            DamageAttribute damageAttribute = (DamageAttribute) DamageAttribute.Companion.parse(options.get(0));

            if (damageAttribute == null) {
                // An item whose first part is not a known attribute code is dropped with all of
                // its options.
                continue;
            }

            List<StringParam> optionItems = new ArrayList<>();
            int lastIndex = options.size();
            for (int index = 0; index < lastIndex; ++index) {
                // Part 0 is the attribute code, so only later parts are read as options.
                if (index != 0) {
                    List<String> optionParts = StringsKt.split(options.get(index), new String[]{this.keyValueSeparator}, false, 0);

                    // Parts with an unknown code, or with no ":" value, are skipped. Only the text
                    // up to the next colon is kept, so "k:1:2" yields the value "1".
                    ParamKey paramKey = (ParamKey) ParamKey.Companion.findByCode((String) CollectionsKt.getOrNull(optionParts, 0));

                    if (paramKey != null) {
                        String rawValue = (String) CollectionsKt.getOrNull(optionParts, 1);
                        if (rawValue != null) {
                            optionItems.add(new StringParam(paramKey, rawValue));
                        }
                    }
                }
            }

            effectItems.add(damageAttribute.isDamageLimitType() ? new PositionSkillEffect(ptMode, damageAttribute, optionItems) : new EffectItem(damageAttribute, optionItems));
        }
    }
}
