// Stand-in (renamed library API): Kotlin's collection functions (CollectionsKt) under their R8 name n7.l_2; hands on to the real ones.
package n7

/** Stand-in for the R8 name of kotlin.collections.CollectionsKt. */
object l_2 {
    /** C0 = joinToString (the last int is the $default mask). */
    @JvmStatic
    fun C0(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Any?, default: Int): String =
        items.joinToString(if (default and 1 != 0) ", " else separator, prefix ?: "", postfix ?: "")

    /** L0(list, n) = list.take(n) */
    @JvmStatic fun <T> L0(items: Iterable<T>, n: Int): List<T> = items.take(n)
}
