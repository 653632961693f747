// Stand-in (renamed library API): kotlin.NoWhenBranchMatchedException under its R8 name; a type alias, so it is the real one.
package j2

typealias e_2 = kotlin.NoWhenBranchMatchedException
