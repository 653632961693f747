// Stand-in (renamed library API): material3 OutlinedTextFieldDefaults.colors() under the readable rename styles.FieldStyles.colors.
package styles

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import facade.Facade

object FieldStyles {
    @JvmStatic fun colors(composer: Composer): TextFieldColors = Facade.call(composer) { OutlinedTextFieldDefaults.colors() }
}
