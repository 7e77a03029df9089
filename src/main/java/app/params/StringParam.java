package app.params;

import java.io.Serializable;

import app.common.ValueString;

/**
 * One option of an effect item: its key and the value text, read as a number or id list through
 * ValueString.
 */
public final class StringParam extends ValueString implements Serializable {
    private final ParamKey key;
    private final String value;

    public StringParam(ParamKey key, String value) {
        this.key = key;
        this.value = value;
    }

    public final ParamKey getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public String getRawString() {
        return this.value;
    }
}
