// Stand-in (renamed library API): foundation-layout SpacerKt under its R8 name, a = Spacer.
package y

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import facade.Facade

object c_2 {
    /** a(modifier, composer) = Spacer(modifier) */
    @JvmStatic fun a(modifier: Modifier, composer: Composer) = Facade.call(composer) { Spacer(modifier) }
}
