// Stand-in: Kotlin's collection functions (kotlin.collections.CollectionsKt___CollectionsKt) under their renamed name n7.l_2; hands on to the real one.
package n7

object l_2 {
    /** L0(list, n) = list.take(n) */
    @JvmStatic fun <T> L0(items: Iterable<T>, n: Int): List<T> = items.take(n)
}
