// Stand-in (renamed library API): kotlin.NoWhenBranchMatchedException under its R8 name.
package j2

class e_2 : RuntimeException()
