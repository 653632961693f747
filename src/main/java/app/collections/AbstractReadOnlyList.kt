/*
 * Gives a read-only list its search, sublist, equality and hashing on top of its size, iterator
 * and listIterator. indexOf walks forward while counting positions. lastIndexOf walks backward
 * from a list iterator placed at size. equals and hashCode go element by element, so any List with
 * the same elements in the same order compares and hashes alike.
 */
package app.collections

public abstract class AbstractReadOnlyList<out E> : AbstractReadOnlyCollection<E>(), List<E> {
    override fun iterator(): Iterator<E> = kotlin.jvm.internal.b_2(5, this)

    // Operation implementations working in terms of [iterator], [size] and [listIterator]
    override fun indexOf(element: @UnsafeVariance E): Int {
        var index = 0
        for (item in this) {
            if (item == element) return index
            index++
        }
        return -1
    }

    override fun lastIndexOf(element: @UnsafeVariance E): Int {
        val iterator = listIterator(size)
        while (iterator.hasPrevious()) {
            // previous() moves the cursor back, so nextIndex() is the index of the element just
            // returned; in [a, b, a], lastIndexOf(a) stops at once and gives 2.
            if (iterator.previous() == element) return iterator.nextIndex()
        }
        return -1
    }

    override fun listIterator(): ListIterator<E> = ListIteratorImpl(this, 0)
    override fun listIterator(index: Int): ListIterator<E> = ListIteratorImpl(this, index)
    override fun subList(fromIndex: Int, toIndex: Int): List<E> = SubListView(this, fromIndex, toIndex)
    override fun equals(other: Any?): Boolean {
        if (other === this)
            return true
        if (other !is List<*>)
            return false

        // Sizes are compared first, so it.next() never runs past the end of other.
        return other.size == this.size && other.iterator().let { for (element in this) if (element != it.next()) return false; true }
    }

    override fun hashCode(): Int {
        var result = 1
        for (element in this)
            // Uses the List hash rule, so a null element counts as 0 through Kotlin's nullable
            // hashCode.
            result = 31 * result + element.hashCode()
        return result
    }

}
