/*
 * Adapts the forfait dropdown to a three-argument lambda. It casts the composer, then builds
 * ForfaitDropdownContent from the three states and the list, and runs it with the menu-box scope.
 */
package app.renlavio.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import facade.Facade

/**
 * The forfait selector box (ForfaitDropdownContent's second form) as the `ExposedDropdownMenuBoxScope.() -> Unit`
 * content that TransactionConfirmContent hands to the menu box.
 */
class ForfaitMenuContent(
    private val selectedForfait: MutableState<ForfaitEntity?>,
    private val expanded: MutableState<Boolean>,
    private val forfaits: List<ForfaitEntity>,
    private val review: MutableState<Boolean>,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * scope must not be null, because a null scope throws at the !!.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) =
        Facade.call(composer as Composer) { ForfaitDropdownContent(selectedForfait, expanded, forfaits, review)(scope!!) }
}
