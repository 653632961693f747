/*
 * Runs one of twelve suspend routines, picked by caseIndex, over five untyped constructor values
 * and the scope passed to run. Each routine casts receiver, argument, arg3, arg4, arg5 and
 * sometimes scope to the types it expects, so the values must match the chosen case or a
 * ClassCastException is thrown. The routines cover text-field state syncing, bringing the cursor
 * into view, press gestures, a GraphQL request, an input-method session, a back-stack transition,
 * a seeking animation, a recomposer run loop, a quick-dial request, nested scrolling, a gesture
 * loop and a USSD send. Case 2 builds a second instance with caseIndex 10 and runs it inside a
 * child scope.
 */
package app.flow

import nestedscroll.ActionHandler
import android.content.Context
import app.dial.DialUiState
import app.dial.UssdViewModel
import app.sms.UssdRequest
import app.sms.UssdResult
import app.sms.UssdSendTask
import androidx.navigation.NavBackStackEntry
import snapshot.WriteObserver
import app.gesture.EventChannel
import com.cysarel.renlavio.data.remote.RenlavioGraphQlClient
import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import dashboard.QuickDialRequest
import dashboard.DashboardViewModel
import flags.FeatureFlags
import app.animation.AnimationVector
import app.animation.DurationConverter
import app.animation.SeekingAnimationState
import app.animation.Transition
import nestedscroll.EventHandler
import inputmethod.ActiveSessionHolder
import inputmethod.ImeManager
import inputmethod.SessionCallbacks
import inputmethod.SessionRequest
import inputmethod.TextInputSession
import interaction.InteractionSourceHolder
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import model.OperationType
import navigation.NavigationController
import navigation.ProgressCollector
import app.gesture.GestureHandlerBlock
import nestedscroll.NestedScrollSession
import app.gesture.PressScope
import nestedscroll.ReceiverHost
import nestedscroll.ScrollConfig
import nestedscroll.ScrollNode
import snapshot.ObserverHandle
import app.renlavio.ui2.operatorLabel
import androidx.compose.ui.input.pointer.PointerInputScope
import readers.StateReader
import relocation.ContentHolder
import runtime.ScopedTask
import app.ui.UssdFieldRules
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ControlledComposition
import app.core.ContentFactory
import androidx.compose.runtime.MutableFloatState
import runtime.FrameClockHolder
import runtime.RecomposeAction
import runtime.Recomposer
import runtime.RecomposerInfo
import androidx.compose.runtime.Recomposer.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import snapshot.SnapshotCallbacks
import snapshot.Snapshots
import inputmethod.ImeSyncTask
import textfield.TextFieldManager
import app.gesture.GestureLoops
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextFieldValue
import textlayout.TextRanges
import inputmethod.ScreenHost
import app.gesture.StateUpdater

/**
 * Runs one of several suspend blocks, chosen by [caseIndex], over the stored arguments.
 */
@Suppress("UNCHECKED_CAST")
class StateMachineSuspendBlock(
    private val caseIndex: Int,
    private val receiver: Any?,
    private val argument: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
) {
    /**
     * Indices 0 to 10 map straight to their case, and any other value, including negatives, falls
     * through to case 11.
     */
    suspend fun run(scope: Any?): Any? {
        return when (caseIndex) {
            0 -> runCase0(scope)
            1 -> runCase1(scope)
            2 -> runCase2(scope)
            3 -> runCase3(scope)
            4 -> runCase4(scope)
            5 -> runCase5(scope)
            6 -> runCase6(scope)
            7 -> runCase7(scope)
            8 -> runCase8(scope)
            9 -> runCase9(scope)
            10 -> runCase10(scope)
            else -> runCase11(scope)
        }
    }

    /**
     * Collects a flow built over the MutableState and hands each emission to a
     * StateUpdateCollector that also holds the text input service, field manager and IME options.
     */
    private suspend fun runCase0(scope: Any?): Any? {
        val holder = receiver as SharedState
        try {
            val state = argument as MutableState<Any?>
            val flow = ContentFactory.create(StateReader(state, 2))
            flow.collect(
                StateUpdateCollector(holder, arg3 as TextInputService, arg4 as TextFieldManager, arg5 as ImeOptions, 0)
            )
        } finally {
            // Sits in finally, so the shared holder is released whether collection ends normally,
            // throws or is cancelled.
            ResourceReleaser.release(holder)
        }
        return Unit
    }

    /**
     * Finds the rectangle of the cursor's character in the laid-out text and asks the
     * ContentHolder to reveal it.
     */
    private suspend fun runCase1(scope: Any?): Any? {
        val block = argument as ContentHolder
        val value = arg3 as TextFieldValue
        val delegate = (receiver as SharedState).delegate
        val layoutResult = (arg4 as LayoutResultProxy).value
        val offsetMapping = arg5 as OffsetMapping
        // Takes the larger end of the selection and maps it into transformed-text offsets, because
        // the layout result describes the transformed text.
        val offset = offsetMapping.originalToTransformed(TextRanges.max(value.selection))
        // Inside the text the box of that character is used; at the end of non-empty text the
        // previous one is used, e.g. text "abc" with the cursor at 3 gives the box of index 2.
        // Only empty text reaches the fallback.
        val rect = if (offset < layoutResult.input.text.text.length) {
            layoutResult.boundingBox(offset)
        } else if (offset != 0) {
            layoutResult.boundingBox(offset - 1)
        } else {
            // Height of a default line when the text is empty
            val height = (TextSizes.defaultSize(delegate.style, delegate.density, delegate.fontResolver)
                and 0xffffffffL).toInt().toFloat()
            // A one-pixel-wide rectangle at the origin, whose height is the low 32 bits of the
            // packed default size read as an Int.
            Rect(0.0f, 0.0f, 1.0f, height)
        }
        block.reveal(rect)
        return Unit
    }

    /**
     * Builds the press and release callbacks and runs the gesture loop of case 10 with them.
     */
    private suspend fun runCase2(scope: Any?): Any? {
        val node = scope as PointerInputScope
        val pressHandler = PressGestureBlock(
            arg3 as EventChannel, argument as MutableState<Any?>, arg4 as InteractionSourceHolder, null
        )
        val onRelease = StateUpdater(arg5 as MutableState<Any?>, 1)
        val pressScope = PressScope(node)
        // coroutineScope does not return until every coroutine the gesture loop launches has
        // finished.
        coroutineScope {
            // The argument order matches case 10: node as argument, press handler as arg3 (cast
            // there to a three-argument function), release updater as arg4 (cast to a one-argument
            // function) and press scope as arg5.
            StateMachineSuspendBlock(10, null, node, pressHandler, onRelease, pressScope).run(this)
        }
        return Unit
    }

    /**
     * Encodes arg5 with the input serializer, sends it as the "input" variable of the query, and
     * returns whatever sendGraphQl returns, decoded with the arg3 serializer.
     */
    private suspend fun runCase3(scope: Any?): Any? {
        val client = receiver as RenlavioGraphQlClient
        val inputSerializer = arg4 as KSerializer<Any?>
        val input = arg5
        // The map has one entry, so the variables object is {"input": <encoded value>}.
        val variables = LinkedHashMap<String, JsonElement>()
        variables["input"] = client.json.encodeToJsonElement(inputSerializer, input)
        val body = JsonObject(variables)
        val query = argument as String
        val serializer = arg3 as KSerializer<Any?>
        return client.sendGraphQl(query, body, serializer, true)
    }

    /**
     * Opens an input-method session on the host's view and publishes it in the holder only while
     * the host runs it.
     */
    private suspend fun runCase4(scope: Any?): Any? {
        val sessionHolder = arg4 as ActiveSessionHolder
        val host = argument as ScreenHost
        val outerScope = scope as CoroutineScope
        val imeManager = ImeManager(host.view)
        val session = TextInputSession(host.view, SessionCallbacks(arg5 as SessionRequest), imeManager)
        if (FeatureFlags.enabled) {
            // Launched in the outer scope, so the sync task runs alongside the session and only
            // when the feature flag is on.
            outerScope.launch { ImeSyncTask(sessionHolder, imeManager, 16).run(this) }
        }
        (arg3 as ((TextInputSession) -> Unit)?)?.invoke(session)
        sessionHolder.current = session
        try {
            host.runSession(session)
        } finally {
            // Cleared even when runSession throws or is cancelled, so the holder stops pointing at
            // an ended session.
            sessionHolder.current = null
        }
    }

    /**
     * Prepares transitions for the top two back-stack entries, follows a progress flow, then hides
     * the overlay and completes the transition for the top entry.
     */
    private suspend fun runCase5(scope: Any?): Any? {
        val progress = arg4 as MutableFloatState
        val visible = arg5 as MutableState<Any?>
        val controller = arg3 as NavigationController
        val entries = argument as MutableState<Any?>
        val progressFlow = scope as Flow<*>
        // Progress restarts at zero before any progress value is collected.
        progress.floatValue = 0.0f
        // The list must hold at least two entries: an empty list throws here, and a single entry
        // fails the size - 2 index below.
        val entry = (entries.value as List<NavBackStackEntry>).lastOrNull()!!
        controller.prepareTransition(entry)
        controller.prepareTransition(
            (entries.value as List<NavBackStackEntry>)[(entries.value as List<*>).size - 2]
        )
        try {
            // Blocks until the progress flow completes; each value goes through the collector
            // together with the visibility and progress states.
            progressFlow.collect(ProgressCollector(visible, 0, progress))
            visible.value = false
            controller.completeTransition(entry, false)
        } catch (e: CancellationException) {
            // On cancellation the overlay is hidden but completeTransition is not called.
            visible.value = false
        }
        return Unit
    }

    /**
     * Moves a seeking transition to the target in arg4, building a seeking animation from the
     * current fraction when needed and waiting for it to end.
     */
    private suspend fun runCase6(scope: Any?): Any? {
        val targetVector = DurationConverter.TARGET_VECTOR
        val transition = arg5 as Transition
        var velocity = DurationConverter.DEFAULT_VELOCITY
        val target = arg4
        val converter = arg3 as DurationConverter
        val current = converter.currentState.value
        // A new target stops running animations, resets the fraction to zero, restarts the
        // transition at the target from play time zero, applies the old state and then records the
        // target as current.
        if (target != current) {
            DurationConverter.endAnimations(converter)
            converter.setFraction(0.0f)
            transition.setTargetState(target)
            transition.setPlayTimeNanos(0L)
            converter.applyState(current)
            converter.currentState.value = target
        }
        val mutex = converter.mutex
        mutex.lock()
        // The pending target is read under the converter's mutex, and the unlock in finally runs
        // even if the read throws.
        val pending = try {
            converter.pendingTarget
        } finally {
            mutex.unlock()
        }
        if (target != pending) {
            // Long.MIN_VALUE marks that no frame time is recorded yet, so the wait goes through
            // the frame clock of this coroutine's context instead of awaitFrames.
            if (converter.lastFrameTime == Long.MIN_VALUE) {
                ContentFactory.frameClock(coroutineContext).awaitFrame(converter.frameCallback)
            } else {
                converter.awaitFrames()
            }
            DurationConverter.runPending(converter)
        }
        val fraction = converter.fractionState
        // Already settled on the target, so nothing is animated.
        if (converter.targetState.value == target) {
            return Unit
        }
        if (fraction.floatValue < 1.0f) {
            val seeking = converter.seekingAnimation
            // A seeking animation is only set up when none exists or the current one still has a
            // spec.
            if (seeking == null || seeking.spec != null) {
                val spec = seeking?.spec
                if (seeking != null && spec != null) {
                    // With a spec, the starting velocity is that spec's velocity at the current
                    // play time.
                    velocity = spec.velocityAt(
                        seeking.playTimeNanos, seeking.value, targetVector, seeking.initialVelocity ?: velocity
                    ) as AnimationVector
                } else if (seeking != null && seeking.playTimeNanos != 0L) {
                    val duration = seeking.durationNanos
                    // Without a spec, velocity is one over the duration in seconds, falling back
                    // to the total when the duration is Long.MIN_VALUE; 500_000_000 ns gives 0.5 s
                    // and a velocity of 2.0.
                    val seconds = (if (duration == Long.MIN_VALUE) converter.totalDurationNanos else duration) / 1E9f
                    // A zero or negative duration leaves the default velocity instead of dividing
                    // by it.
                    if (!(seconds <= 0.0f)) {
                        velocity = AnimationVector(1.0f / seconds)
                    }
                }
                val animation = seeking ?: SeekingAnimationState()
                animation.spec = null
                animation.isComplete = false
                animation.start = fraction.floatValue
                animation.value.set(0, fraction.floatValue)
                animation.durationNanos = converter.totalDurationNanos
                animation.playTimeNanos = 0L
                animation.initialVelocity = velocity
                // What is left of the run, e.g. fraction 0.25 of 400_000_000 ns leaves 300_000_000
                // ns.
                animation.remainingNanos = ((1.0 - fraction.floatValue) * animation.durationNanos).roundToLong()
                converter.seekingAnimation = animation
            }
        }
        // Animates to the end, applies the target, waits for completion and resets the fraction to
        // zero for the next run.
        DurationConverter.animateToEnd(converter)
        converter.applyState(target)
        DurationConverter.awaitCompletion(converter)
        converter.setFraction(0.0f)
        return Unit
    }

    /**
     * Runs a recomposer loop on the calling job: claims the recomposer, watches snapshot writes,
     * invalidates known compositions and runs the recompose task until it ends.
     */
    private suspend fun runCase7(scope: Any?): Any? {
        val outerScope = scope as CoroutineScope
        val recomposer = arg3 as Recomposer
        val callingJob = outerScope.coroutineContext.job
        synchronized(recomposer.lock) {
            val failure = recomposer.failure
            // A stored failure is rethrown before anything else is checked.
            if (failure != null) {
                throw failure
            }
            // States ordered at or before ShuttingDown reject the run.
            if ((recomposer.state.value as State) <= State.ShuttingDown) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.runningJob != null) {
                throw IllegalStateException("Recomposer already running")
            }
            // Recording the job under the lock means a second caller sees runningJob set and
            // fails.
            recomposer.runningJob = callingJob
            recomposer.updateState()
        }
        val writeObserver = WriteObserver(22, recomposer)
        Snapshots.advanceGlobal(SnapshotCallbacks.empty)
        synchronized(Snapshots.lock) {
            // The observer list is replaced by a new one that also holds the observer, under the
            // snapshot lock.
            Snapshots.writeObservers = Snapshots.writeObservers + writeObserver
        }
        val handle = ObserverHandle(writeObserver)
        val info = recomposer.info
        // Register this recomposer in the shared set of running ones
        while (true) {
            val running = Recomposer.runningRecomposers
            val currentSet = running.value
            val updatedSet = currentSet.add(info)
            // add returns the same set when the info is already present, which ends the loop;
            // otherwise compareAndSet installs the new set, and the loop retries if another thread
            // changed it first.
            if (currentSet === updatedSet || running.compareAndSet(currentSet, updatedSet)) {
                break
            }
        }
        try {
            // The composition list is taken under the lock, but invalidation runs outside it.
            val compositions = synchronized(recomposer.lock) {
                recomposer.knownCompositions()
            }
            val size = compositions.size
            for (index in 0 until size) {
                (compositions[index] as ControlledComposition).invalidateAll()
            }
            coroutineScope {
                ScopedTask(arg4 as RecomposeAction, arg5 as FrameClockHolder, 19).run(this)
            }
        } finally {
            handle.dispose()
            synchronized(recomposer.lock) {
                // Only cleared if it is still this caller's job, so another run's claim is left
                // alone.
                if (recomposer.runningJob === callingJob) {
                    recomposer.runningJob = null
                }
                recomposer.updateState()
            }
            RecomposerInfo.unregister(recomposer.info)
        }
        return Unit
    }

    /**
     * Builds a QuickDialRequest for the operator and operation type and stores it in the UI state.
     */
    private suspend fun runCase8(scope: Any?): Any? {
        val vm = arg3 as DashboardViewModel
        val type = arg5 as OperationType
        val operatorCode = arg4 as String
        val dialInfo = vm.getDialInfo(operatorCode, type) as Pair<*, *>?
        val offers = if (type != OperationType.ACHAT_OFFRE) {
            emptyList<Any?>()
        } else {
            vm.offerRepository.offersFor(operatorCode) as List<*>
        }
        val uiState = argument as MutableState<Any?>
        // Falls back to operatorLabel when there is no dial info or its label is null.
        val label = dialInfo?.first as String? ?: operatorLabel(operatorCode)
        val template = dialInfo?.second as String?
        val directDial = UssdFieldRules.needsNumero(operatorCode, template.orEmpty(), type)
        val amountRequired = UssdFieldRules.needsMontant(operatorCode, template.orEmpty(), type)
        // && binds tighter than ||, so airtel_money with DEPOT needs a reference even with a null
        // template.
        val needsReference = template != null && template.contains("{reference}")
            || operatorCode == "airtel_money" && type == OperationType.DEPOT
        uiState.value = QuickDialRequest(
            operatorCode, label, type, template, offers as List<ForfaitEntity>, directDial, amountRequired, needsReference
        )
        return Unit
    }

    /**
     * Resolves scroll settings for the node into the session, then dispatches with an event
     * handler and an action handler.
     */
    private suspend fun runCase9(scope: Any?): Any? {
        val config = arg4 as ScrollConfig
        val node = arg3 as ScrollNode
        val session = argument as NestedScrollSession
        val host = scope as ReceiverHost
        session.settings = ScrollNode.resolveSettings(node, config)
        val job = arg5 as Job
        session.dispatch(EventHandler(node, job, host, 14), ActionHandler(node, session, config, 10))
        return Unit
    }

    /**
     * Repeats the gesture handler for each gesture on the node, using the outer scope to launch
     * work from the press and tap callbacks.
     */
    private suspend fun runCase10(scope: Any?): Any? {
        val outerScope = scope as CoroutineScope
        val node = argument as PointerInputScope
        val onPress = arg3 as Function3<*, *, *, *>
        val onTap = arg4 as Function1<*, *>
        val pressScope = arg5 as PressScope
        GestureLoops.forEachGesture(node, GestureHandlerBlock(outerScope, onPress, onTap, pressScope, null))
        return Unit
    }

    /**
     * Sends a USSD request built from the dial state and writes a message for the result into the
     * view model's state.
     */
    private suspend fun runCase11(scope: Any?): Any? {
        val vm = receiver as UssdViewModel
        val dialState = arg5 as DialUiState
        val runner = vm.ussdRunner
        val context = argument as Context
        val phoneNumber = arg3 as String
        val type = arg4 as OperationType
        val amount = dialState.montant
        // Blank means empty or only whitespace, so "  " becomes null, like the reference and the
        // number below.
        val amountOrNull = if (amount.isBlank()) null else amount
        val reference = dialState.reference
        val referenceOrNull = if (reference.isBlank()) null else reference
        val simSlot = dialState.simSlot
        val pin = dialState.numeroClient
        val pinOrNull = if (pin.isBlank()) null else pin
        val request = UssdRequest(phoneNumber, type, amountOrNull, referenceOrNull, null, simSlot, pinOrNull)
        // The send runs on Dispatchers.IO, and its result must be a UssdResult or the cast throws.
        val result = withContext(Dispatchers.IO) {
            UssdSendTask(runner, context, request).run(this)
        } as UssdResult
        val message = when (result) {
            is UssdResult.Sent -> "USSD envoy\u00e9. En attente du SMS."
            is UssdResult.NoSim -> "Pas de SIM : USSD simul\u00e9 (${result.message})."
            UssdResult.RecordedFromSms ->
                "Retrait enregistr\u00e9 depuis le SMS re\u00e7u (commission et solde mis \u00e0 jour)."
            is UssdResult.NoMatchingWithdrawal ->
                "Aucun SMS de retrait correspondant trouv\u00e9 \u2014 le retrait doit d\u00e9j\u00e0 \u00eatre fait par le client. V\u00e9rifiez le montant et le num\u00e9ro."
            UssdResult.MissingCallPermission -> "Permission CALL_PHONE manquante."
            is UssdResult.Failed -> result.errors.joinToString("\n")
            UssdResult.NoTemplate -> "Pas de template USSD configur\u00e9."
            UssdResult.UnknownOperator -> "Op\u00e9rateur inconnu."
        }
        // update retries the copy if the state changes at the same time, and only the message
        // field changes.
        vm.stateFlow.update { it.copy(message = message) }
        return Unit
    }
}
