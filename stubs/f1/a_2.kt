// Stand-in (renamed library API): ui ComposedModifierKt under its R8 name, c = Composer.materialize.
package f1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import t0.o_2

/** Stand-in for the R8 name of ComposedModifierKt: c(modifier, composer) = composer.materialize(modifier). */
object a_2 {
    @JvmStatic fun c(modifier: Modifier, composer: Composer): Modifier = o_2.unwrap(composer).materialize(modifier)
}
