package ussd.purchase

import android.content.Context
import androidx.compose.runtime.MutableState
import model.OperationType as MutableOperationType
import app.operators.OperatorModel
import app.sms.UssdFailure
import app.sms.UssdPending
import app.sms.UssdPermissionMissing
import app.sms.UssdSimulated
import app.sms.UssdSyncHandler
import app.sms.UssdUnknownOperator
import com.cysarel.renlavio.data.local.entity.UssdPendingEntity
import dashboard.DashboardViewModel as DayRepository
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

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
    repository: DayRepository,
    lineState: MutableState<String?>,
    availableTypes: MutableState<Set<MutableOperationType>>,
    highlightedLines: MutableState<List<Any>>
): suspend CoroutineScope.() -> Unit = refresh@{
    val normalized = lineState.value
    // A null line clears the highlights but leaves the available types as they were.
    if (normalized == null) {
        highlightedLines.value = emptyList()
        return@refresh
    }
    availableTypes.value = repository.getAvailableTypes(normalized).toSet()
    highlightedLines.value = repository.operatorDao.getLines(normalized)
}
