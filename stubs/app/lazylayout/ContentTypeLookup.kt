// Stand-in (renamed library API): a lazy list's item-content-type lookup (internal) under an R8 name.
package app.lazylayout

/** The content type of the item at an index. */
fun interface ContentTypeLookup {
    fun contentTypes(index: Int, size: Long): Any?
}
