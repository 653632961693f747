package ussd.purchase

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import model.OperationType
import androidx.core.content.ContextCompat
import app.operators.OperatorMapper
import app.operators.OperatorModel
import app.sms.UssdFailure
import app.sms.UssdPending
import app.sms.UssdPermissionMissing
import app.sms.UssdSimulated
import app.sms.UssdSyncHandler
import app.sms.UssdUnknownOperator
import com.cysarel.renlavio.data.local.entity.UssdPendingEntity
import dashboard.DashboardViewModel
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import work.UssdTemplates

/**
 * Records a pending offer purchase and dials the USSD code when the SIM is ready.
 */
internal fun purchaseOfferBlock(
    handler: UssdSyncHandler,
    context: Context,
    operatorId: String,
    ussdCode: String,
    msisdn: String,
    simSlot: Int?
): suspend CoroutineScope.() -> Any = purchase@{
    // Without the permission it returns before any pending row is written, so nothing is recorded or
    // dialed.
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
        return@purchase UssdPermissionMissing
    }
    val entity = handler.operatorDao.getById(operatorId) ?: return@purchase UssdUnknownOperator
    val model = OperatorMapper.toModel(entity, handler.json)

    // Any problem returned here aborts the purchase before the pending row is inserted.
    val problems = UssdTemplates.parse("Code personnalis\u00e9", ussdCode)
    if (problems.isNotEmpty()) {
        return@purchase UssdFailure(problems)
    }

    val since = System.currentTimeMillis()
    // The deadline is windowMinutes minutes after the start, e.g. 3 and since 1,000,000 give
    // 1,180,000.
    val expiresAt = model.windowMinutes * 60_000L + since

    val pendingId = handler.ussdPendingDao.insert(
        UssdPendingEntity(
            0, model.operatorId,
            OperationType.ACHAT_OFFRE,
            msisdn,
            null,
            null,
            ussdCode,
            simSlot,
            since,
            expiresAt
        )
    )

    // The pending row already exists, so the simulated result still carries its id, but no code is
    // dialed.
    if (!handler.isSimReady(context)) {
        UssdSimulated(ussdCode, pendingId)
    } else {
        handler.dialUssd(context, ussdCode, simSlot)
        UssdPending(ussdCode, pendingId)
    }
}

/**
 * Launches a job for every received value, skipping ahead to the newest buffered one.
 */
internal fun <T> launchForLatestBlock(
    channel: Channel<T>,
    target: s.c_2,
    firstState: MutableState<*>,
    secondState: MutableState<*>
): suspend CoroutineScope.() -> Unit = {
    for (value in channel) {
        // Takes at most one more buffered value, so the job starts with the newer value when one
        // is waiting.
        val latest = channel.tryReceive().getOrNull() ?: value
        @Suppress("UNCHECKED_CAST")
        launch(block = d.l_2(latest, target, firstState, secondState, null, 11) as suspend CoroutineScope.() -> Unit)
    }
}

/**
 * Replaces the running mutator with the current job, then runs [block] while holding the mutex.
 */
internal fun <R> mutateBlock(
    mutatorMutex: s.e0_2,
    block: suspend () -> R
): suspend CoroutineScope.() -> R = {
    val mutator = s.d0_2(coroutineContext[Job]!!)
    @Suppress("UNCHECKED_CAST")
    val currentMutator = mutatorMutex.a as AtomicReference<s.d0_2?>
    while (true) {
        val oldMutator = currentMutator.get()
        // Both priorities are the same constant, so this never throws.
        if (oldMutator != null && 1 - 1 < 0) {
            throw CancellationException("Current mutation had a higher priority")
        }
        // Retries if another mutator was swapped in between get and set; the displaced one is
        // cancelled only after this one is installed.
        if (currentMutator.compareAndSet(oldMutator, mutator)) {
            oldMutator?.a?.cancel(f1.r_2("Mutation interrupted", 1))
            break
        }
    }
    mutatorMutex.b.withLock {
        try {
            block()
        } finally {
            // Clears only if this mutator is still current, so a newer one that took over is left
            // in place.
            currentMutator.compareAndSet(mutator, null)
        }
    }
}

internal fun refreshQuickDialBlock(
    viewModel: DashboardViewModel,
    operatorIdState: MutableState<String?>,
    availableTypes: MutableState<Set<OperationType>>,
    forfaits: MutableState<List<Any>>
): suspend CoroutineScope.() -> Unit = refresh@{
    val operatorId = operatorIdState.value
    // A null operator clears the forfaits but leaves the available types as they were.
    if (operatorId == null) {
        forfaits.value = emptyList()
        return@refresh
    }
    availableTypes.value = viewModel.getAvailableTypes(operatorId).toSet()
    forfaits.value = viewModel.operatorDao.getActiveForfaits(operatorId)
}
