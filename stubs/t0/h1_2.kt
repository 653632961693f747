// Stand-in (renamed library API): runtime RecomposeScopeImpl as ScopeUpdateScope under its R8 name.
package t0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import facade.Casts

/**
 * Stand-in for the R8 name of RecomposeScopeImpl as a ScopeUpdateScope: project code writes its restart block into
 * the field d (`scope.d = block`, the renamed updateScope). The real scope is given a block that reads d when the
 * runtime recomposes, and hands the block a t0.o_2 composer.
 */
class h1_2 private constructor() {
    /** The restart block, a Function2 of (composer, changed). */
    @JvmField var d: Any? = null

    companion object {
        @JvmStatic fun of(scope: ScopeUpdateScope): h1_2 {
            val holder = h1_2()
            scope.updateScope { c: Composer, changed: Int ->
                holder.d?.let { Casts.unchecked<Function2<Any?, Any?, Any?>>(it).invoke(o_2.wrap(c), changed) }
                Unit
            }
            return holder
        }
    }
}
