// Stand-in (renamed library API): kotlin.reflect.KFunction under its R8 name; a type alias.
package f8

typealias e_2 = kotlin.reflect.KFunction<Any?>
