// Stand-in (renamed library API): kotlin.jvm.functions.Function0 under its R8 name; a type alias, so every Kotlin () -> Unit is one.
package z7

typealias a_2 = Function0<Unit>
