// Stand-in: Kotlin's collection functions under their R8 name b8.a_2, T(x) = listOf(x).
package b8

object a_2 {
    @JvmStatic fun T(item: Any?): List<Any?> = listOf(item)
}
