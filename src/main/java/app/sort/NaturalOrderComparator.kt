/*
 * Orders comparable values by their own compareTo: ascending when baseGap is 0, descending for any
 * other value.
 */
package app.sort

import java.util.Comparator

class NaturalOrderComparator(private val baseGap: Int) : Comparator<Comparable<Any>> {
    override fun reversed(): Comparator<Comparable<Any>> {
        val gap = baseGap
        // A nonzero gap means descending, so its reverse is the shared ascending instance, and the
        // reverse of ascending is descending.
        return  (if (gap != 0) {
            ascending
        } else {
            descending
        })
    }

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        val num = baseGap
        if (num != 0) {
            return b.compareTo(a)
        } else {
            return a.compareTo(b)
        }
    }

    companion object {
        val ascending: NaturalOrderComparator = NaturalOrderComparator(0)
        val descending: NaturalOrderComparator = NaturalOrderComparator(1)
    }
}
