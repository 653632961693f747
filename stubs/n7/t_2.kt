// Stand-in (renamed library API): kotlin.collections.EmptyList under its R8 name, f = the empty list.
package n7

object t_2 {
    @JvmField val f: List<Nothing> = emptyList()
}
