/*
 * Builds the forfait picker for an exposed dropdown: a read-only text field summarising the
 * current choice, plus a menu listing every forfait. The private constructor holds all state. The
 * two public constructors differ only in argument order and in the kind they set, 0 for the menu
 * entries and 1 for the field with its menu. Kind 1 creates a kind 0 instance inside its
 * DropdownMenu, and both share the same selectedForfait, expanded and review states, which
 * ForfaitAction receives when an entry is clicked.
 */
package app.renlavio.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.common.formFieldColors
import app.forfait.ui.ForfaitAction
import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import facade.Facade

class ForfaitDropdownContent private constructor(
    private val kind: Int,
    private val forfaits: List<ForfaitEntity>,
    private val selectedForfait: MutableState<ForfaitEntity?>,
    private val expanded: MutableState<Boolean>,
    private val review: MutableState<Boolean>
) {

    /** Entries of the forfait dropdown menu. */
    constructor(
        forfaits: List<ForfaitEntity>,
        selectedForfait: MutableState<ForfaitEntity?>,
        expanded: MutableState<Boolean>,
        review: MutableState<Boolean>
    ) : this(0, forfaits, selectedForfait, expanded, review)

    /** Content of the forfait selector box: read-only field plus its menu. */
    constructor(
        selectedForfait: MutableState<ForfaitEntity?>,
        expanded: MutableState<Boolean>,
        forfaits: List<ForfaitEntity>,
        review: MutableState<Boolean>
    ) : this(1, forfaits, selectedForfait, expanded, review)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: Any) {
        // The scope parameter is read only in the kind 1 branch; kind 0 ignores it.
        when (kind) {
            0 ->
                forfaits.forEach { forfait ->
                    val onClick = remember(forfait) {
                        // Because remember is keyed on the forfait, this handler object survives
                        // recompositions and is rebuilt only when that entry changes.
                        ForfaitAction(forfait, selectedForfait, expanded, review)
                    }
                    // Each entry's text is drawn by ForfaitItemContent kind 0, which requires a
                    // non-null forfait.
                    DropdownMenuItem(
                        text = { ForfaitItemContent(forfait, 0)() },
                        onClick = onClick
                    )
                }
            else -> with(scope as ExposedDropdownMenuBoxScope) {
                // The cast above throws if kind 1 is invoked with any scope other than an
                // ExposedDropdownMenuBoxScope, the scope that provides menuAnchor.
                TextField(
                    value = buildString {
                        val forfait = selectedForfait.value
                        if (forfait != null) {
                            append(forfait.label)
                            val p = forfait.priceMga
                            // The price suffix appears only for a positive price: a forfait priced
                            // 1000 shows its label followed by " · 1000 MGA", while a price of 0
                            // shows the label alone.
                            if (p > 0) append(" · $p MGA")
                        } else {
                            // With nothing selected, the field shows this prompt instead of an
                            // empty value.
                            append("Choisir un forfait")
                        }
                    },
                    onValueChange = {},
                    modifier = Modifier.menuAnchor().fillMaxWidth(),
                    readOnly = true,
                    label = Facade.slot0(ChipComposables.secondChip),
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
                    colors = formFieldColors()
                )
                // The menu's visibility follows the shared expanded state; dismissing it sets that
                // state back to false.
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false }
                ) {
                    // Passes the DropdownMenu's content scope along, although kind 0 never reads
                    // it.
                    ForfaitDropdownContent(forfaits, selectedForfait, expanded, review)(this)
                }
            }
        }
    }
}
