package density

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import fontscale.ScaleConverter

// Density exposée à Compose : px (affichage) et sp (polices) pilotés par le converter.
private data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: ScaleConverter
) : Density {
    /**
     * Only Sp units reach the converter; Em or unspecified units fail the check with
     * IllegalStateException.
     */
    override fun toPx(sp: TextUnit): Float {
        check(sp.type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return converter.toPx(sp.value)
    }
    /**
     * The reverse path: the converter's result is tagged as sp.
     */
    override fun Float.toSp(): TextUnit = converter.toSp(this).sp
}
