/*
 * Bundles many small suspend actions into one function object and picks the action by an index
 * fixed at construction. Each invocation casts the captured receiver and argument, and for some
 * indexes the invoked value, to the types that branch needs, so a wrong pairing of index and
 * objects fails with a cast exception. Several branches do repository or image work on the IO
 * dispatcher and then update a view model's mutable state by copying its current value. One branch
 * runs the startup sequence of device registration, sync steps, push start and update check.
 */
package app.balance

import android.net.Uri
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.input.pointer.PointerInputScope
import com.cysarel.renlavio.RenlavioApp
import com.cysarel.renlavio.data.local.entity.DaySessionEntity
import com.cysarel.renlavio.data.remote.SubmitFeedbackInput
import app.dayclose.DayCloseUi
import app.dayclose.DayCloseViewModel
import app.feedback.EncodeImageBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.cache.FatalError
import app.cache.FeedbackSuccess
import app.cache.TransientError
import app.cache.SessionExpiredError
import ussd.ui.ForfaitCallbacks
import analytics.DateRange
import analytics.AnalyticsPreset
import analytics.ReportViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.util.VelocityTracker
import app.feedback.FeedbackUiState
import app.feedback.FeedbackViewModel
import tasks.BackgroundTask
import java.util.ArrayList
import java.util.Calendar

/**
 * Runs one of several suspend actions, chosen by [caseIndex], on the captured
 * [receiver] and [argument] and, for some actions, on the value it is invoked with.
 */
class ActionContinuation(
    private val caseIndex: Int,
    private val receiver: Any?,
    private val argument: Any?,
) : suspend (Any?) -> Unit {

    /**
     * Leaves receiver null, so it suits only indexes whose branch reads just argument or input (2,
     * 3, 7, 8, 9, 10 and 15); a branch that casts receiver to a non-null type would throw on null.
     */
    constructor(caseIndex: Int, argument: Any?) : this(caseIndex, null, argument)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?) {
        // Indexes 0 to 15 each have a branch; every other value, negative ones included, falls to
        // the last branch and deletes an operator row by the string id in argument.
        when (caseIndex) {
            // Indexes 0 and 1 behave the same: they emit the captured interaction into the
            // captured source and ignore the invoked value.
            0 -> (receiver as MutableInteractionSource).emit(argument as Interaction)
            1 -> (receiver as MutableInteractionSource).emit(argument as Interaction)
            2 -> {
                val scope = input as PointerInputScope
                val node = argument as t.o_2
                val onPress = t.n_2(node, null)
                val onTap = m8.r_2(16, node)
                v.r1_2.a
                val pressScope = v.p0_2(scope)
                // coroutineScope makes this invocation return only after every child coroutine
                // started by the block has finished.
                coroutineScope(
                    g0.n_2(scope, onPress, onTap, pressScope, null) as suspend CoroutineScope.() -> Any?
                )
            }
            3 -> {
                val scope = input as PointerInputScope
                t2.l_2.i(scope, k0.u_2(argument as t.f_2, null, 2))
            }
            // collect suspends until the flow completes, so this invocation lasts as long as the
            // receiver flow keeps emitting.
            4 -> (receiver as Flow<Any?>).collect(t0.z1_2(argument as t0.e1_2, 1))
            5 -> {
                val now = System.currentTimeMillis()
                val calendar = Calendar.getInstance()
                val period = argument as AnalyticsPreset
                calendar.timeInMillis = now
                // For a preset of 7 days, the start is exactly 7 calendar days before now, and
                // Calendar handles a year boundary. The range is passed as null because both
                // bounds come from the preset.
                calendar.add(Calendar.DAY_OF_YEAR, -period.days)
                (receiver as ReportViewModel).buildReport(argument as AnalyticsPreset, null, calendar.timeInMillis, now)
            }
            6 -> {
                val viewModel = receiver as ReportViewModel
                // Keeps the preset already in the state and takes both bounds from the chosen
                // range.
                val period = viewModel.state.value.preset
                val range = argument as DateRange
                viewModel.buildReport(period, range, range.start, range.end)
            }
            7 -> {
                val scope = input as PointerInputScope
                val onEvent = m8.r_2(22, argument as u.j)
                t2.l_2.i(scope, k0.u_2(onEvent, null, 3))
            }
            8 -> (argument as DayCloseViewModel).onSession(input as DaySessionEntity)
            9 -> {
                val scope = input as PointerInputScope
                // A new tracker is made on each invocation and passed to three of the handler
                // factories, so they share one tracker within that invocation.
                val tracker = VelocityTracker()
                val node = argument as v.f0_2
                val onDragStart = c0.m_2(node, 5, tracker)
                val onDragStop = q0.g5_2(tracker, 20, node)
                val onDragCancel = v.a0_2(node, 0)
                val startCondition = v.a0_2(node, 1)
                val onDrag = a0.g_2(tracker, 23, node)
                coroutineScope(
                    v.z_2(node, scope, onDragStart, onDragStop, onDragCancel, startCondition, onDrag, null)
                        as suspend CoroutineScope.() -> Any?
                )
            }
            10 -> {
                // Loads the open day session and its totals into the form
                val viewModel = argument as DayCloseViewModel
                val repository = viewModel.repo
                // With no open session the branch returns early and leaves the form state
                // untouched.
                val session = repository.daySessionDao.findOpenSession() ?: return
                // Totals are computed on the IO dispatcher, and the state write below runs after
                // control returns to the caller's context.
                val totals = withContext(
                    Dispatchers.IO,
                    { repository.computeBalances(session) }
                )
                val state = viewModel._uiState
                // Each counted field is prefilled with its expected total as text; for example, a
                // cash total of 15000 shows "15000", ready to edit.
                state.value = state.value.copy(
                    session = session,
                    expected = totals,
                    countedCash = totals.cash.toString(),
                    countedMvola = totals.mvola.toString(),
                    countedAirtel = totals.airtel.toString(),
                    countedOrange = totals.orange.toString(),
                )
            }
            11 -> {
                // Submits the counted values; unparsable fields count as zero
                val viewModel = receiver as DayCloseViewModel
                val form = argument as DayCloseUi
                val repository = viewModel.repo
                // toIntOrNull turns "", "12.5" or "1 000" into null, and so into zero, while "-3"
                // is kept as -3.
                val cash = form.countedCash.toIntOrNull() ?: 0
                val mvola = form.countedMvola.toIntOrNull() ?: 0
                val airtel = form.countedAirtel.toIntOrNull() ?: 0
                val orange = form.countedOrange.toIntOrNull() ?: 0
                val note = form.note
                // A blank or whitespace-only note is sent as null rather than as text.
                val cleanNote = if (note.isBlank()) null else note
                // The repository call runs on the IO dispatcher, and the state write waits for its
                // result.
                val result = withContext(
                    Dispatchers.IO,
                    { repository.closeDay(cash, mvola, airtel, orange, cleanNote) }
                )
                val state = viewModel._uiState
                // busy is cleared only once a result comes back; an exception from the block
                // leaves it unchanged.
                state.value = state.value.copy(summary = result, busy = false)
            }
            12 -> {
                // A fresh list is made on each invocation and handed with the state to the
                // collector, so nothing carries over between invocations.
                val list = ArrayList<Interaction>()
                (receiver as InteractionSource).interactions.collect(j4.p_2(list, argument as MutableState<Any?>))
            }
            13 -> {
                val viewModel = receiver as FeedbackViewModel
                val state = viewModel.state
                // Encoding runs on the IO dispatcher, and a null result is treated as an
                // unreadable image.
                val image = withContext(
                    Dispatchers.IO,
                    EncodeImageBlock(viewModel, argument as Uri, null, 3) as suspend CoroutineScope.() -> String?
                )
                if (image == null) {
                    state.value = state.value.copy(error = "Impossible de lire l'image.")
                } else {
                    // The recorded MIME type is always "image/jpeg", whatever the Uri pointed to,
                    // and any earlier error is cleared.
                    state.value = state.value.copy(imageBase64 = image, imageMimeType = "image/jpeg", error = null)
                }
            }
            14 -> {
                val viewModel = receiver as FeedbackViewModel
                val state = viewModel.state
                // Trimming comes first, so "  a " becomes "a" with length 1 and is rejected
                // without calling the API.
                val message = state.value.message.trim()
                if (message.length < 2) {
                    state.value = state.value.copy(error = "\u00c9crivez votre message avant d'envoyer.")
                    return
                }
                // isSending is set and the old error cleared before the request, which then reads
                // the MIME type and image from this updated state.
                state.value = state.value.copy(isSending = true, error = null)
                val feedbackInput = SubmitFeedbackInput(message, state.value.imageMimeType, state.value.imageBase64)
                // Each failure type clears isSending and shows its own message; a result of any
                // other type throws.
                when (val result = viewModel.api.submitFeedback(feedbackInput)) {
                    is FeedbackSuccess<*> -> {
                        // On success the whole state is reset to defaults, dropping the message
                        // and the image, and only then is the captured callback run.
                        state.value = FeedbackUiState()
                        (argument as () -> Unit).invoke()
                    }
                    is FatalError -> state.value =
                        state.value.copy(isSending = false, error = "Erreur : " + result.message)
                    is TransientError -> state.value =
                        state.value.copy(isSending = false, error = "R\u00e9seau indisponible \u2014 r\u00e9essayez.")
                    is SessionExpiredError -> state.value =
                        state.value.copy(isSending = false, error = "Session expir\u00e9e.")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            15 -> {
                // Startup work: each sync step may fail without stopping the next one
                val app = argument as RenlavioApp
                // register is not wrapped, so an exception here ends the branch before any sync
                // step runs.
                app.deviceRegistrar.register()
                // Each step has its own runCatching, so a failure is swallowed and the next step
                // still runs. The order is initialize, push local changes, then pull operators,
                // forfaits and fee configs.
                runCatching { app.syncRepository().initialize(app) }
                runCatching { app.syncRepository().pushChanges() }
                runCatching { app.syncRepository().pullOperators() }
                runCatching { app.syncRepository().fetchForfaits() }
                runCatching { app.syncRepository().fetchFeeConfigs() }
                val pushClient = app.pushClient
                // started is set before the launch, so a later invocation that reads it as true
                // does not launch a second background task.
                if (!pushClient.started) {
                    pushClient.started = true
                    pushClient.scope.launch(
                        block = BackgroundTask(pushClient, null, 3) as suspend CoroutineScope.() -> Unit
                    )
                }
                // The update check runs last, and its failure is swallowed as well.
                runCatching { app.updateChecker.check() }
            }
            else -> (receiver as ForfaitCallbacks).operatorDao.deleteById(argument as String)
        }
    }
}
