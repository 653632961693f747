// Stand-in (renamed library API): ui-text TextStyle under its R8 name.
package n2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import facade.Facade
import facade.Mask

/**
 * Stand-in for the R8 name of ui-text TextStyle: `new i0_2(color, fontSize, fontWeight, letterSpacing, textAlign,
 * lineHeight, mask)`. R8 kept 6 of the 24 parameters; the $default mask keeps their original positions
 * (color 0, fontSize 1, fontWeight 2, letterSpacing 7, textAlign 15, lineHeight 17); a set bit takes the default.
 */
class i0_2(color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, textAlign: Int, lineHeight: Long,
           default: Int) {
    @JvmField val real: TextStyle

    init {
        val d = Mask(default)
        real = TextStyle(
            color = if (d[0]) Color.Unspecified else Color(color.toULong()),
            fontSize = if (d[1]) TextUnit.Unspecified else Facade.textUnit(fontSize),
            fontWeight = if (d[2]) null else fontWeight,
            letterSpacing = if (d[7]) TextUnit.Unspecified else Facade.textUnit(letterSpacing),
            textAlign = if (d[15]) androidx.compose.ui.text.style.TextAlign.Unspecified else Facade.textAlign(textAlign)!!,
            lineHeight = if (d[17]) TextUnit.Unspecified else Facade.textUnit(lineHeight),
        )
    }
}
