// Stand-in (renamed library API): ui Composer.materialize under the readable rename modifiers.ModifierMaterializer.materialize.
package modifiers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ModifierMaterializer {
    @JvmStatic fun materialize(modifier: Modifier, composer: Composer): Modifier = f1.a_2.c(modifier, composer)
}
