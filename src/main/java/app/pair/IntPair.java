/*
 * Immutable int pair compared by value; equals and hashCode both read only first and second, so
 * equal pairs hash alike.
 */
package app.pair;

public final class IntPair {

    public final int first;
    public final int second;

    public IntPair(final int first, final int second) {
        this.first  = first;
        this.second = second;
    }


    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (obj instanceof IntPair) {
            final IntPair rhs = (IntPair) obj;
            return this.first == rhs.first && this.second == rhs.second;
        }
        return false;
    }


    @Override
    public final int hashCode() {
        // Example: (1, 2) hashes to 31 * (16337 + 1) + 2 = 506480.
        final int result = 16337 + first;
        return       31  * result + second;
    }
}
