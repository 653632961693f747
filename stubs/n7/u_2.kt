// Stand-in: Kotlin's EmptyMap under its renamed name n7.u_2: f = emptyMap().
package n7

object u_2 {
    @JvmField val f: Map<Any?, Any?> = emptyMap()
}
