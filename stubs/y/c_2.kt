// Stand-in (renamed library API): foundation-layout SpacerKt under its R8 name, a = Spacer.
package y

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import facade.Facade

/** Stand-in for the R8 name of foundation-layout SpacerKt: a(modifier, composer) = Spacer(modifier). */
object c_2 {
    @JvmStatic fun a(modifier: Modifier, composer: Composer) = Facade.call(composer) { Spacer(modifier) }
}
