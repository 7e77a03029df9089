/*
 * Holds one int id, fixed at construction, read through getId.
 */
package app.charselect;

public final class IdHolder {
    private final int id;

    public IdHolder(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }

}
