/*
 * Dispatches on index to one of twenty actions, casting first and second to the types that action
 * needs, so a mismatched pair throws ClassCastException only when invoke runs. Several branches
 * pass a view model's viewModelScope, null, a new ActionCoroutine or ActionContinuation, and 3 to
 * z_2.r. Others set MutableState values, forward an id to a callback, start a share chooser or
 * launch a permission request. All of these fall through to return Unit. Only the last branch
 * returns a value: a map from alternative JSON names to element indexes, built from a
 * SerialDescriptor.
 */
package app.renlavio.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState

import androidx.lifecycle.viewModelScope

import app.coroutine.ActionCoroutine
import app.destinations.LabelItem
import app.dial.DialUiState
import app.dial.UssdViewModel
import app.feedback.FeedbackViewModel
import ussd.ui.ForfaitCallbacks
import app.transactions.dateFormat
import sim.TextItem
import app.forfait.ui.OperatorFieldGetter
import app.renlavio.setup.OnboardingViewModel
import model.OperationType
import app.renlavio.ui2.OperatorQuickCard
import androidx.activity.compose.ManagedActivityResultLauncher
import app.settings.LinkedAccountRow
import app.balance.ActionContinuation

import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import com.cysarel.renlavio.data.local.entity.OperatorEntity
import com.cysarel.renlavio.data.local.entity.TransactionEntity

import i4.e0_2
import i4.l

import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

import k8.z_2

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json

/** Runs one of the app's actions, chosen by [index], on [first] and [second]. */
class TaskLambda(
    val first: Any,
    val index: Int,
    val second: Any,
) : Function0<Any> {

    /**
     * The when is a statement, so branch results are dropped except the explicit return in the
     * last branch.
     */
    override fun invoke(): Any {
        when (index) {
            // The ActionCoroutine receives the view model, onDone and tag 1. Branch 1 repeats this
            // with an OnboardingViewModel, a Function0 and tag 2.
            0 -> {
                val viewModel = first as JoinViewModel
                val onDone = second as Function2<*, *, *>
                z_2.r(
                    viewModel.viewModelScope,
                    null,
                    ActionCoroutine(viewModel, onDone, null, 1),
                    3,
                )
            }
            1 -> {
                val viewModel = first as OnboardingViewModel
                val onDone = second as Function0<*>
                z_2.r(
                    viewModel.viewModelScope,
                    null,
                    ActionCoroutine(viewModel, onDone, null, 2),
                    3,
                )
            }
            // The flag is set to false before the permission check, so it ends false even when no
            // location is captured.
            2 -> {
                val state = first as MutableState<Any?>
                val viewModel = second as OnboardingViewModel
                state.value = false
                if (viewModel.locationCapture.hasPermission()) {
                    viewModel.captureLocation()
                }
            }
            // With permission already held the location is captured at once. Otherwise fine and
            // coarse location are requested through the launcher, and nothing is captured in this
            // call.
            3 -> {
                val viewModel = first as OnboardingViewModel
                val activity = second as ManagedActivityResultLauncher<Any?, Any?>
                if (viewModel.locationCapture.hasPermission()) {
                    viewModel.captureLocation()
                } else {
                    activity.launch(
                        (arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION") as Array<kotlin.String>),
                    )
                }
            }
            // Only the row's accountId reaches the callback, not the row itself.
            4 -> {
                val callback = first as Function1<String, Unit>
                val row = second as LinkedAccountRow
                callback.invoke(row.accountId)
            }
            // Builds the receipt text one line at a time. Montant is printed as stored, while
            // frais, commission and solde go through toInt() first. Each of the five nullable
            // fields adds its line only when it is non-null.
            5 -> {
                val context = first as Context
                val transaction = second as TransactionEntity
                val builder = StringBuilder()
                builder.appendLine("Reçu Vela Renlavio")
                builder.appendLine("Opérateur : ".plus(transaction.operatorName))
                builder.appendLine("Type : ".plus(transaction.type.name))
                builder.appendLine("Montant : ".plus(transaction.montant).plus(" MGA"))
                val frais = transaction.frais
                if (frais != null) {
                    builder.appendLine("Frais : ".plus(frais.toInt()).plus(" MGA"))
                }
                val commission = transaction.commission
                if (commission != null) {
                    builder.appendLine("Commission : ".plus(commission.toInt()).plus(" MGA"))
                }
                val solde = transaction.solde
                if (solde != null) {
                    builder.appendLine("Solde : ".plus(solde.toInt()).plus(" MGA"))
                }
                val reference = transaction.reference
                if (reference != null) {
                    builder.appendLine("Réf : ".plus(reference))
                }
                val numeroClient = transaction.numeroClient
                if (numeroClient != null) {
                    builder.appendLine("Client : ".plus(numeroClient))
                }
                // createdAt is wrapped in a Date, so it is read as epoch milliseconds, and it is
                // formatted with the shared dateFormat.
                builder.appendLine("Date : ".plus(dateFormat.format(Date(transaction.createdAt))))
                val text = builder.toString()
                // The text is sent as a text/plain send intent whose subject names the operator,
                // and it is shown through a chooser titled "Partager le reçu".
                val intent = Intent("android.intent.action.SEND")
                intent.setType("text/plain")
                intent.putExtra("android.intent.extra.SUBJECT", "Reçu ".plus(transaction.operatorName))
                intent.putExtra("android.intent.extra.TEXT", text)
                context.startActivity(
                    Intent.createChooser(
                        intent,
                        "Partager le reçu",
                    ).addFlags(268435456),
                )
            }
            6 -> {
                val callback = first as Function1<Long, Unit>
                val transaction = second as TransactionEntity
                callback.invoke(transaction.id)
            }
            // The flag is cleared first, then all four SMS and phone permissions are requested in
            // one launch.
            7 -> {
                val activity = first as ManagedActivityResultLauncher<Any?, Any?>
                val state = second as MutableState<Any?>
                state.value = false
                activity.launch(
                    (arrayOf("android.permission.RECEIVE_SMS", "android.permission.READ_SMS", "android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE") as Array<kotlin.String>),
                )
            }
            8 -> {
                val callback = first as Function1<ForfaitEntity, Unit>
                val forfait = second as ForfaitEntity
                callback.invoke(forfait)
            }
            9 -> {
                val callback = first as Function1<String, Unit>
                val card = second as OperatorQuickCard
                callback.invoke(card.operatorId)
            }
            // When u4.y_2.h(state) is true, the state is set to false and onBack is not called.
            // Otherwise onBack runs and the state is left as it is.
            10 -> {
                val onBack = first as Function0<Unit>
                val state = second as MutableState<Any?>
                if (u4.y_2.h(state)) {
                    state.value = false
                } else {
                    onBack.invoke()
                }
            }
            // Passes item.route together with a new OperatorFieldGetter(29) to navController.l.
            11 -> {
                val navController = first as e0_2
                val item = second as LabelItem
                navController.l(item.route, OperatorFieldGetter(29))
            }
            12 -> {
                val viewModel = first as UssdViewModel
                val type = second as OperationType
                viewModel.setTransactionType(type)
            }
            13 -> {
                val viewModel = first as UssdViewModel
                val simSlot = (second as TextItem).slot
                // The view model replaces only simSlot, keeping any field changed meanwhile.
                viewModel.selectSim(simSlot)
            }
            // Follows the same pattern as branch 0, but with an ActionContinuation tagged 14 that
            // holds the FeedbackViewModel and onDone.
            14 -> {
                val viewModel = first as FeedbackViewModel
                val onDone = second as Function0<*>
                z_2.r(
                    viewModel.viewModelScope,
                    null,
                    ActionContinuation(14, viewModel, onDone),
                    3,
                )
            }
            // Both states are set to null, first and then second.
            15 -> {
                val firstState = first as MutableState<Any?>
                val secondState = second as MutableState<Any?>
                firstState.value = null
                secondState.value = null
            }
            16 -> {
                val forfait = first as ForfaitEntity
                val state = second as MutableState<Any?>
                state.value = forfait
            }
            // Only the forfait's id, not the entity, is handed to the ActionContinuation tagged
            // 16.
            17 -> {
                val viewModel = first as ForfaitCallbacks
                val forfait = second as ForfaitEntity
                val id = forfait.id
                z_2.r(
                    viewModel.viewModelScope,
                    null,
                    ActionContinuation(16, viewModel, id),
                    3,
                )
            }
            // Stores the operator's operatorId string in the state, not the entity.
            18 -> {
                val operator = first as OperatorEntity
                val state = second as MutableState<Any?>
                state.value = operator.operatorId
            }
            else -> {
                // For each element of the descriptor, the names carried by its y8.s_2 annotation
                // are recorded in map, which maps each name to that element's index.
                val descriptor = first as SerialDescriptor
                val json = second as Json
                val map = LinkedHashMap<String, Int>()
                val configuration = json.configuration
                z8.k_2.i(descriptor, json)
                val count = descriptor.elementsCount
                for (elementIndex in 0 until count) {
                    val list = ArrayList<Any>()
                    for (annotation in descriptor.getElementAnnotations(elementIndex)) {
                        if (annotation is y8.s_2) {
                            list.add(annotation)
                        }
                    }
                    // An element with zero or several y8.s_2 annotations adds no names. For
                    // example, two such annotations give list.size 2, so jsonNames is null.
                    val jsonNames = (if (list.size == 1) list[0] else null) as y8.s_2?
                    if (jsonNames != null) {
                        val names = jsonNames.names()
                        if (names != null) {
                            for (name in names) {
                                // kind is used only in the error text: "enum value" when
                                // descriptor.kind equals v8.g_2.c, and "property" otherwise.
                                val kind = if (descriptor.kind == v8.g_2.c) "enum value" else "property"
                                // A name already taken by an earlier element, or earlier in the
                                // same element's list, throws t8.d_2. For example, element 0
                                // claiming x and then element 2 naming x fails with a message
                                // naming both elements.
                                if (map.containsKey(name)) {
                                    val message = "The suggested name '" + name + "' for " + kind + " " +
                                            descriptor.getElementName(elementIndex) +
                                            " is already one of the names for " + kind + " " +
                                            descriptor.getElementName((map.getValue(name) as Number).toInt()) +
                                            " in " + descriptor
                                    throw t8.d_2(message)
                                }
                                // A later element can never overwrite an earlier entry, because
                                // any clash has already thrown above.
                                map[name] = elementIndex
                            }
                        }
                    }
                }
                // When no names were found, the empty map is returned.
                return if (map.isEmpty()) emptyMap() else map
            }
        }
        // Every branch except the last reaches this line and returns Unit.
        return Unit
    }
}
