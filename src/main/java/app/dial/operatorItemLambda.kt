/*
 * Composes one operator menu entry's label from the OperatorEntity captured when the lambda was
 * built.
 */
package app.dial

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.cysarel.renlavio.data.local.entity.OperatorEntity
import facade.Facade

/** The text of the dial screen's operator menu item: the operator's name. */
class operatorItemLambda(private val operator: OperatorEntity, private val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The composer argument must be a Composer, or the cast throws. The changed flags are not
     * used.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = Facade.call(composer as Composer) { Text(operator.name) }
}
