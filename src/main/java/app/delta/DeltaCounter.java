/*
 * Holds one mutable int with value semantics: two instances are equal exactly when their counts
 * match, and the hash is Integer.hashCode of the count, which is the count itself.
 */
package app.delta;

public final class DeltaCounter
{
    /**
     * Because count can change after construction, changing it while the object sits in a hash set
     * or serves as a map key changes its hash and the entry can no longer be found.
     */
    public int count;

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter other = (DeltaCounter) obj;
        return this.count == other.count;
    }

    @Override
    public final int hashCode()
    {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString()
    {
        return androidx.room.b_2.m(new StringBuilder("DeltaCounter(count="), this.count, ')');
    }
}
