// Stand-in (renamed library API): material3 OutlinedTextFieldDefaults under its R8 name, c = colors(...) reduced by R8 to six colours.
package q0

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import facade.Facade

object w4_2 {
    /**
     * c(focusedContainer, unfocusedContainer, cursor, focusedBorder, unfocusedBorder, focusedLabel, composer): the six
     * colours R8 kept, in colors()'s declaration order (containers, cursor, indicators, label); the rest keep their defaults.
     */
    @JvmStatic
    fun c(focusedContainer: Long, unfocusedContainer: Long, cursor: Long, focusedBorder: Long, unfocusedBorder: Long,
          focusedLabel: Long, composer: Composer): TextFieldColors = Facade.call(composer) {
        OutlinedTextFieldDefaults.colors(
            focusedContainerColor = Color(focusedContainer.toULong()),
            unfocusedContainerColor = Color(unfocusedContainer.toULong()),
            cursorColor = Color(cursor.toULong()),
            focusedBorderColor = Color(focusedBorder.toULong()),
            unfocusedBorderColor = Color(unfocusedBorder.toULong()),
            focusedLabelColor = Color(focusedLabel.toULong()),
        )
    }
}
