/*
 * Each call builds a new object from `size`: `o0` for kind 0, `z.o_2` otherwise.
 */
package app.core

import app.core.o0

class FactoryLambda(val size: Int, val kind: Int) : () -> Any {
    override operator fun invoke(): Any = when (kind) {
        0 -> o0(size, 0)
        else -> z.o_2(size, 0)
    }
}
