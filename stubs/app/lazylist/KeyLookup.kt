// Stand-in (renamed library API): a lazy list's item-key lookup (internal) under an R8 name.
package app.lazylist

/** The key of the item at an index. */
fun interface KeyLookup {
    fun getKey(index: Int): Any
}
