// Stand-in (renamed library API): kotlin.jvm.functions.Function1 under its R8 name; a type alias, so every Kotlin (T) -> Unit is one.
package z7

typealias c_2 = Function1<Any?, Unit>
