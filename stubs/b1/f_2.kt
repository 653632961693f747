// Stand-in (renamed library API): runtime ComposableLambdaKt under its R8 name, b = rememberComposableLambda.
package b1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import facade.Facade

/**
 * Stand-in for the R8 name of ComposableLambdaKt: b(key, block, composer) = rememberComposableLambda(key, true, block).
 * The block is project code taking t0.o_2, so it is reached through a b1.a_2 adapter; the a_2 is remembered with its
 * lambda, so a caller gets the same instance on every recomposition, its block updated.
 */
object f_2 {
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer): a_2 = Facade.call(composer) {
        val real = rememberComposableLambda(key, true, adapterFor(block))
        // Returns a remembered a_2 rather than the library lambda, and its block is reassigned on
        // each call.
        remember(real) { a_2(real, block) }.also { it.block = block }
    }
}
