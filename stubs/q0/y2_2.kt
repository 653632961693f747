// Stand-in (renamed library API): material3 ExposedDropdownMenuDefaults under its R8 name (a = the instance, a(...) = TrailingIcon).
package q0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import facade.Facade

class y2_2 private constructor() {
    /** a(expanded, modifier, composer, changed) = TrailingIcon(expanded, modifier); R8 removed the $default mask. */
    @OptIn(ExperimentalMaterial3Api::class)
    fun a(expanded: Boolean?, modifier: Modifier?, composer: Composer, changed: Int) =
        Facade.call(composer) { ExposedDropdownMenuDefaults.TrailingIcon(expanded == true, modifier ?: Modifier) }

    companion object {
        @JvmField val a = y2_2()
    }
}
