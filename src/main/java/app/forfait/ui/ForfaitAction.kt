/*
 * Bundles three click handlers into one no-argument function object, with the behaviour chosen by
 * a kind code that each secondary constructor sets. A constructor packs its arguments into state
 * and the untyped first, second and third slots, and invoke casts them back in that same order, so
 * a constructor and its branch must change together. Kind 0 confirms a typed recharge amount, kind
 * 1 selects a forfait and closes the menus, and the remaining kind starts a USSD voice recharge
 * that reports its status through a StateSetter.
 */
package app.forfait.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import kotlinx.coroutines.launch
import ussd.ui.ForfaitCallbacks

class ForfaitAction private constructor(
    private val kind: Int,
    private val state: MutableState<Any?>,
    // first, second and third hold different values depending on kind
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    constructor(amount: MutableState<String>, vm: OperatorViewModel, operatorId: String, note: MutableState<String>)
        : this(0, amount as MutableState<Any?>, vm, note, operatorId)
    @Suppress("UNCHECKED_CAST")
    constructor(forfait: ForfaitEntity, selected: MutableState<ForfaitEntity?>, expanded: MutableState<Boolean>, review: MutableState<Boolean>)
        : this(1, selected as MutableState<Any?>, forfait, expanded, review)
    @Suppress("UNCHECKED_CAST")
    constructor(callbacks: ForfaitCallbacks, context: Context, forfait: ForfaitEntity, status: MutableState<String?>)
        : this(2, status as MutableState<Any?>, context, callbacks, forfait)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() { when (kind) {
        0 -> {
            val vm: OperatorViewModel = first as OperatorViewModel
            val note: MutableState<String> = second as MutableState<String>
            val operatorId: String = third as String
            // A non-numeric or empty amount yields null, so the click does nothing and both fields
            // keep their text: "12a" is ignored, while "500" passes 500.
            val amount: Int? = (state.value as String).toIntOrNull()
            if (amount != null) {
                val value = note.value
                // A blank note is sent as a null comment rather than as whitespace.
                val comment: String? = if (value.isBlank()) null else value
                vm.viewModelScope.launch { vm.confirmRecharge(operatorId, amount, comment) }
                // The fields are cleared right after the launch, without waiting for
                // confirmRecharge to finish.
                state.value = ""
                note.value = ""
            }
        }

        1 -> {
            val forfait: ForfaitEntity = first as ForfaitEntity
            val expanded: MutableState<Boolean> = second as MutableState<Boolean>
            val review: MutableState<Boolean> = third as MutableState<Boolean>
            state.value = forfait
            expanded.value = false
            review.value = false
        }

        else -> {
            val callbacks: ForfaitCallbacks = second as ForfaitCallbacks
            val context: Context = first as Context
            val forfait: ForfaitEntity = third as ForfaitEntity
            // StateSetter kind 14 falls to its else branch, which stores each status string
            // unchanged.
            val onStatus = StateSetter(state, 14)

            callbacks.viewModelScope.launch {
                callbacks.runRechargeViaUssdVoiceFlow(
                    context = context,
                    forfait = forfait,
                    setStatus = onStatus,
                )
            }
        }
    } }
}
