/*
 * Provides two shared two-argument lambdas. Kind 0 only checks the types of its arguments and
 * returns `a0.c_2(1)`. Kind 1 reads `b.b.g()` and `b.c.g()` from an `a0.o0` state and returns them
 * as a two-element list.
 */
package app.core

import kotlin.jvm.internal.Lambda

class SortComparatorLambda(arity: Int, val kind: Int) : Lambda<Any?>(arity), z7.e_2 {
    override operator fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                first as a0.f0_2
                (second as Number).toInt()
                return a0.c_2(1)
            }
            else -> {
                first as c1.b_2
                val values = arrayOfNulls<Int>(2)
                val state = second as a0.o0
                values[0] = state.b.b.g()
                values[1] = state.b.c.g()
                return listOf(*values)
            }
        }
    }

    companion object {
        @JvmField
        val SINGLE_SPAN = SortComparatorLambda(2, 0)

        @JvmField
        val SAVE_POSITION = SortComparatorLambda(2, 1)
    }
}
