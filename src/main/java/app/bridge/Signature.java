/*
 * Value object made of a name, a tag and a set of items; equals and hashCode both use all three
 * fields, null-safely, so equal signatures always hash alike.
 */
package app.bridge;

import java.util.Objects;
import java.util.Set;

public class Signature {
    private final String name;
    private final String tag;
    /**
     * Raw Set kept by reference; it must not change while the Signature is a key in a hashed
     * collection, or lookups by the old hash miss it.
     */
    private final Set items;

    public Signature(String name, String tag, Set items) {
        this.name = name;
        this.tag = tag;
        this.items = items;
    }

    public String getName() {
        return this.name;
    }

    public Set getItems() {
        return this.items;
    }

    public String getTag() {
        return this.tag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Signature)) {
            return false;
        }
        Signature signature = (Signature) obj;
        // Set equality compares contents, so signatures with separately built but equal sets are
        // equal.
        return Objects.equals(this.name, signature.name) && Objects.equals(this.tag, signature.tag) && Objects.equals(this.items, signature.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.name, this.tag, this.items});
    }
}
