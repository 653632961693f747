// Stand-in (renamed library API): kotlin.Pair under its R8 name, f = first, g = second.
package m7

class i_2(@JvmField val f: Any?, @JvmField val g: Any?)
