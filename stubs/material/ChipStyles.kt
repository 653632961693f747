// Stand-in (renamed library API): material3 FilterChipDefaults.filterChipColors under the readable rename material.ChipStyles.colors.
package material

import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import facade.Facade
import facade.Mask

object ChipStyles {
    /** colors(containerColor (0), labelColor (1), selectedContainerColor (7), selectedLabelColor (9), composer, $default). */
    @JvmStatic
    fun colors(containerColor: Long, labelColor: Long, selectedContainerColor: Long, selectedLabelColor: Long, composer: Composer, default: Int): SelectableChipColors {
        val d = Mask(default)
        fun c(i: Int, v: Long) = if (d[i]) Color.Unspecified else Color(v.toULong())
        return Facade.call(composer) {
            FilterChipDefaults.filterChipColors(
                containerColor = c(0, containerColor),
                labelColor = c(1, labelColor),
                selectedContainerColor = c(7, selectedContainerColor),
                selectedLabelColor = c(9, selectedLabelColor),
            )
        }
    }
}
