// Stand-in (renamed library API): material3 FilterChip under the readable rename material.ChipComposables.chip.
package material

import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import facade.Facade
import facade.Mask

object ChipComposables {
    /**
     * chip = FilterChip without trailingIcon (6), shape (7) and interactionSource (11), which R8 removed; the $default mask
     * keeps the original indices: 3 modifier, 4 enabled, 5 leadingIcon, 8 colors, 9 elevation, 10 border.
     */
    @JvmStatic
    fun chip(
        selected: Boolean, onClick: () -> Unit, label: Any, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?,
        colors: SelectableChipColors?, elevation: Any?, border: Any?, composer: Composer, changed: Int, default: Int,
    ) {
        val d = Mask(default)
        Facade.call(composer) {
            // elevation and border are ignored here, so FilterChip's defaults always apply, unlike
            // the library call, which uses the values passed.
            FilterChip(
                selected = selected,
                onClick = onClick,
                label = Facade.slot0(label)!!,
                modifier = if (d[3]) Modifier else (modifier ?: Modifier),
                enabled = if (d[4]) true else enabled,
                leadingIcon = if (d[5]) null else Facade.slot0(leadingIcon),
                colors = if (d[8] || colors == null) FilterChipDefaults.filterChipColors() else colors,
            )
        }
    }
}
