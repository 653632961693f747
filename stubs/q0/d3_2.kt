// Stand-in (renamed library API): material3 ExposedDropdownMenu_androidKt under its R8 name, a = ExposedDropdownMenuBox.
package q0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import facade.Facade

object d3_2 {
    /**
     * a(expanded, onExpandedChange, modifier, content, composer, changed) = ExposedDropdownMenuBox (R8 removed the $default
     * mask; a null modifier is the default). content is an `ExposedDropdownMenuBoxScope.() -> Unit` project lambda.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun a(expanded: Boolean, onExpandedChange: (Boolean) -> Unit, modifier: Modifier?, content: Any, composer: Composer, changed: Int) =
        Facade.call(composer) {
            ExposedDropdownMenuBox(expanded, onExpandedChange, modifier ?: Modifier, Facade.scopeSlot(content))
        }
}
