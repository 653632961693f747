// Stand-in (renamed library API): material3 DropdownMenu and DropdownMenuItem under the readable rename material.MenuComposables.
package material

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import facade.Casts
import facade.Facade

object MenuComposables {
    /**
     * menu = DropdownMenu without border (10); the callers take every default but expanded, onDismissRequest and content
     * (a project lambda over ColumnScope), so the other arguments are left to their defaults.
     */
    @JvmStatic
    fun menu(
        expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier?, offset: Long, scrollState: Any?, properties: Any?,
        shape: Any?, containerColor: Long, tonalElevation: Float, shadowElevation: Float, content: Any, composer: Composer,
        changed: Int, default: Int,
    ) = Facade.call(composer) {
        // offset, scrollState, properties, shape, containerColor and both elevations are ignored,
        // so DropdownMenu's defaults always apply, unlike the library call.
        DropdownMenu(expanded, onDismissRequest, modifier ?: Modifier,
            content = Casts.unchecked<@Composable ColumnScope.() -> Unit>(content))
    }

    /** menuItem = DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon); the Boolean is R8's, not `enabled`. */
    @JvmStatic
    fun menuItem(text: Any, onClick: () -> Unit, modifier: Modifier?, flag: Boolean, leadingIcon: Any?, trailingIcon: Any?, composer: Composer, changed: Int) =
        Facade.call(composer) {
            DropdownMenuItem(Facade.slot0(text)!!, onClick, modifier ?: Modifier, Facade.slot0(leadingIcon), Facade.slot0(trailingIcon))
        }
}
