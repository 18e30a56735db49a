/*
 * An immutable, serializable pair of two values with component-wise equality, a 31-based hash and
 * "(first, second)" text.
 */
package unnamed;

import java.io.Serializable;

public final class Pair2 implements Serializable {

    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final Object getFirst() {
        return this.first;
    }

    public final Object getSecond() {
        return this.second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 other = (Pair2) obj;
        if (!hd2.i(this.first, other.first)) {
            return false;
        }
        if (!hd2.i(this.second, other.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int firstHash;
        int secondHash;

        if (first == null) {
            firstHash = 0;
        } else {
            firstHash = first.hashCode();
        }
        // A null component counts as 0, and the sum wraps on overflow. For example, hashes 2 and 3
        // give 2*31+3 = 65, and (null, null) gives 0.
        int result = firstHash * 31;
        if (second == null) {
            secondHash = 0;
        } else {
            secondHash = second.hashCode();
        }
        return result + secondHash;
    }

    @Override
    public final String toString() {
        // Null components print as "null".
        return "(" + this.first + ", " + this.second + ")";
    }
}
