/*
 * Supplies an exposed dropdown's trailing-icon slot as an untyped two-argument function, casting
 * its first argument to the Composer. Reading expanded.value inside the slot makes the arrow
 * recompose when the menu opens or closes.
 */
package dropdown

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import facade.Facade

/** A dropdown field's trailing arrow, pointing up while [expanded]. */
class expandedLambda(private val expanded: MutableState<Boolean>, private val kind: Int) : Function2<Any?, Any?, Any?> {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Any?, changed: Any?): Any? =
        Facade.call(composer as Composer) { ExposedDropdownMenuDefaults.TrailingIcon(expanded.value) }
}
