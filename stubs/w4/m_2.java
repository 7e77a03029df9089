// Stand-in name for kotlin.Pair (a final class; c() = first, d() = second), as the project's code calls it; each one holds a real kotlin.Pair.
package w4;

import java.io.Serializable;

import kotlin.Pair;

public final class m_2<A, B> implements Serializable {
    private final Pair<A, B> pair;

    public m_2(A first, B second) {
        this.pair = new Pair<>(first, second);
    }

    /** getFirst */
    public final A c() {
        return pair.getFirst();
    }

    /** getSecond */
    public final B d() {
        return pair.getSecond();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof m_2 && pair.equals(((m_2<?, ?>) other).pair);
    }

    @Override
    public int hashCode() {
        return pair.hashCode();
    }

    @Override
    public String toString() {
        return pair.toString();
    }
}
