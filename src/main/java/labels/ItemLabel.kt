/*
 * Any kind other than 7 is treated as a SIM, so item must then be a TextItem. A mismatched item
 * throws ClassCastException when the chip is drawn.
 */
package labels

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.format.AmountFormatter
import facade.Facade
import model.OperationType
import sim.TextItem

/** A dial chip's text: kind 7 an operation type's label, kind 8 a SIM's label. */
class ItemLabel(private val kind: Int, private val item: Any) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = Facade.call(composer as Composer) {
        Text(if (kind == 7) AmountFormatter.typeLabel(item as OperationType) else (item as TextItem).label)
    }
}
