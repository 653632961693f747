/*
 * Wraps OperatorForfaitsContent as a two-argument lambda that list code calls with an explicit
 * composer. invoke casts the untyped list and states back to forfaits, response text, editing
 * forfait and adding operator before drawing them.
 */
package app.settings

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import com.cysarel.renlavio.data.local.entity.OperatorEntity
import facade.Facade
import ussd.ui.ForfaitCallbacks

/**
 * One operator's saved codes as the custom-codes screen's list (ussd.ui.OperatorList) calls them: [OperatorForfaitsContent]
 * as a composable lambda.
 */
@Suppress("UNCHECKED_CAST")
class OperatorForfaitsSlot(
    private val forfaits: List<*>,
    private val operator: OperatorEntity,
    private val callbacks: ForfaitCallbacks,
    private val context: Context,
    private val ussdResponse: MutableState<*>,
    private val editingForfait: MutableState<*>,
    private val addingForOperator: MutableState<*>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = Facade.call(composer as Composer) {
        // These casts on generic types are unchecked, so a wrong element type only fails when an
        // element or a value is read, not here.
        OperatorForfaitsContent(forfaits as List<ForfaitEntity>, operator, callbacks, context, ussdResponse as MutableState<String?>,
            editingForfait as MutableState<ForfaitEntity?>, addingForOperator as MutableState<OperatorEntity?>)
    }
}
