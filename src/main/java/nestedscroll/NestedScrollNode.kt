/*
 * Builds a scrolling node whose init wires one ScrollingLogic from the fling behavior, the scroll
 * state and either the given connection or a decay-based default, then delegates to a flags node,
 * a controller, an input node, a focus node, a controller holder and a callback node. Drags run
 * through scrollingLogic with user-input priority, while page keys, mouse wheel events and drag
 * stops each launch a ScrollJob with an offset or velocity. onAttach must run before wheel events
 * arrive, since it sets the wheel config that handling asserts.
 */
package nestedscroll

import actions.ScrollByCallback
import android.view.KeyEvent
import androidx.compose.foundation.gestures.a_2
import callbacks.NodeCallback
import channels.NodeFunction
import decay.DecaySpec
import decayanimation.DecayAnimation
import focus.FocusNode
import focus.FocusProperties
import focus.FocusPropertiesNode
import geometry.Offset
import interaction.AccountCache
import keyinput.KeyEvents
import keyinput.KeyInputNode
import keyinput.Keys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nestedinput.NestedScrollInputNode
import node.NodeUtils
import node.ObserverNode
import node.SemanticsNode
import offsets.offsetOf
import pointer.PointerChange
import pointer.PointerEvent
import pointer.PointerPass
import scrollbase.CallbackNode
import scrollbase.KeyCodes
import scrollbase.ScrollPriority
import scrollbase.ScrollState
import scrollrequests.ControllerHolderNode
import scrollrequests.DragCallback
import semantics.SemanticsAction
import semantics.SemanticsActions
import semantics.SemanticsConfig

class NestedScrollNode(
    var scrollState: ScrollState?,
    scrollConfig: ScrollConfig,
    var nestedConnection: NestedScrollConnection?,
    orientation: Orientation,
    flingBehavior: FlingBehavior,
    interactionSource: AccountCache?,
    enabled: Boolean,
    reverseScrolling: Boolean,
) : DelegatingNode(DragFilters.defaultFilter, enabled, interactionSource, orientation),
    SemanticsNode, FocusPropertiesNode, KeyInputNode, ObserverNode {

    /**
     * Set only in onAttach; the wheel path in onPointerEvent asserts it non-null, so a wheel event
     * before attach throws.
     */
    var wheelScrollConfig: WheelScrollConfig? = null
    /**
     * Created lazily in applySemantics together with scrollByOffsetAction, and only while enabled.
     */
    var scrollByAction: ScrollByCallback? = null
    var scrollByOffsetAction: ScrollJob? = null
    /**
     * Shared by scrollingLogic and the input node; its c property supplies the coroutine scope
     * that onDragStopped launches in.
     */
    val nestedScrollDispatcher = androidx.lifecycle.b1_2(28)
    /**
     * Carries the enabled flag passed at construction; init sets it once.
     */
    val nestedScrollModifierNode: NestedScrollFlags
    /**
     * Always built, but scrollingLogic uses it only when nestedConnection is null at construction.
     */
    val defaultConnection: DefaultNestedScrollConnection
    val scrollingLogic: ScrollingLogic
    val scrollLayout: ScrollLayout
    val controller: ScrollingController

    init {
        val flags = NestedScrollFlags()
        flags.enabled = enabled
        delegate(flags)
        nestedScrollModifierNode = flags
        val defaultSpec = a_2.c
        val decaySpec = DecaySpec(defaultSpec)
        val decayAnimation = DecayAnimation(decaySpec)
        defaultConnection = DefaultNestedScrollConnection(decayAnimation)
        // scrollState and nestedConnection are read once here, so assigning those vars later does
        // not reach this scrollingLogic.
        val state = scrollState
        val deltaHandler = nestedConnection ?: defaultConnection
        scrollingLogic = ScrollingLogic(flingBehavior, state, deltaHandler, orientation, reverseScrolling, nestedScrollDispatcher)
        scrollLayout = ScrollLayout(scrollingLogic, enabled)
        val uiStateCollector = ScrollingController(orientation, scrollingLogic, reverseScrolling, scrollConfig)
        delegate(uiStateCollector)
        controller = uiStateCollector
        delegate(NestedScrollInputNode(scrollLayout, nestedScrollDispatcher))
        delegate(FocusNode())
        val screenRequests = ControllerHolderNode()
        // The holder gets the same controller instance that was delegated above, so both see one
        // viewport size.
        screenRequests.controller = controller
        delegate(screenRequests)
        val callback = NodeFunction(25, this)
        val callbackNode = CallbackNode()
        callbackNode.callback = callback
        delegate(callbackNode)
    }

    /**
     * Re-registers the same read observer that onAttach installs, so observation follows whatever
     * values are read next.
     */
    override fun onReadsChanged() {
        NodeUtils.observeReads(this, NodeCallback(7, this))
    }

    /**
     * Wraps the block in a DragCallback and runs it at user-input priority through the shared
     * scrollingLogic.
     */
    override suspend fun drag(block: DragBlock) {
        val logic = scrollingLogic
        logic.scroll(ScrollPriority.UserInput, DragCallback(block, logic, null, 25))
    }

    /**
     * Acts only when enabled, the key is page up or page down, the event type equals 2 and Ctrl is
     * not held; returning true consumes the event.
     */
    override fun onKeyEvent(event: KeyEvent): Boolean {
        if (enabled &&
            (Keys.equals(KeyEvents.keyOf(event), Keys.pageUp) ||
                Keys.equals(KeyCodes.toKey(event.keyCode), Keys.pageDown)) &&
            KeyEvents.typeOf(event) == 2 && !event.isCtrlPressed
        ) {
            val d = scrollingLogic.orientation
            // Scroll by one viewport. Like a drag, a positive delta moves backward, so page-up
            // gives a positive delta and page-down a negative one
            val distance = if (d == Orientation.Vertical) {
                // viewportSize holds the width in its high 32 bits and the height in its low 32
                // bits. Example: for 1080x2340, page-up scrolls (0, 2340) and page-down scrolls
                // (0, -2340).
                val height = (controller.viewportSize and 0xFFFFFFFFL).toInt()
                val forward = if (Keys.equals(KeyCodes.toKey(event.keyCode), Keys.pageUp)) height.toFloat() else -height.toFloat()
                offsetOf(0.0f, forward)
            } else {
                // The width comes from the high 32 bits; for 1080x2340 horizontal, page-up scrolls
                // (1080, 0) and page-down scrolls (-1080, 0).
                val width = (controller.viewportSize shr 32).toInt()
                val forward = if (Keys.equals(KeyCodes.toKey(event.keyCode), Keys.pageUp)) width.toFloat() else -width.toFloat()
                offsetOf(forward, 0.0f)
            }
            // Runs in the node's own scope, so the key handler returns at once without waiting for
            // the scroll.
            coroutineScope().launch(block = ScrollJob(this, distance, null, 1))
            return true
        }
        return false
    }

    override fun onDragStarted(startPosition: Long) {}

    /**
     * Unlike key and wheel scrolls, the fling launches in the dispatcher's scope; if that scope is
     * null the call throws IllegalStateException.
     */
    override fun onDragStopped(velocity: Long) {
        val dispatcherScope = (nestedScrollDispatcher.c as () -> CoroutineScope?).invoke()
            ?: throw IllegalStateException("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
        dispatcherScope.launch(block = ScrollJob(this, velocity, null, 0))
    }

    /**
     * True while the fling behavior or the scroll state reports progress; a null scrollState
     * counts as not in progress.
     */
    override fun shouldStartImmediately(): Boolean =
        scrollingLogic.flingBehavior.isInProgress() || scrollingLogic.scrollState?.isInProgress() == true

    /**
     * Actions are built only while enabled, but once built they stay and are still written to
     * config after the node is disabled.
     */
    override fun applySemantics(config: SemanticsConfig) {
        if (enabled && (scrollByAction == null || scrollByOffsetAction == null)) {
            scrollByAction = ScrollByCallback(24, this)
            scrollByOffsetAction = ScrollJob(this, null)
        }
        val byAction = scrollByAction
        if (byAction != null) {
            config.set(SemanticsActions.scrollBy, SemanticsAction(null, byAction))
        }
        val byOffsetAction = scrollByOffsetAction
        if (byOffsetAction != null) {
            config.set(SemanticsActions.scrollByOffset, byOffsetAction)
        }
    }

    override fun onPointerEvent(event: PointerEvent, pass: PointerPass, bounds: Long) {
        val pointers = event.changes as List<PointerChange>
        for (i2 in pointers.indices) {
            val pointerInput = pointers[i2]
            // The break makes super handle the event at most once, however many changes can be
            // dragged.
            if (canDrag(pointerInput)) {
                super.onPointerEvent(event, pass, bounds)
                break
            }
        }
        // Events of type 6 carry scroll deltas: scroll by their sum unless one was already consumed
        if (pass == PointerPass.Main && event.type == 6) {
            for (i2 in pointers.indices) {
                // One consumed change aborts wheel handling for the whole event.
                if (pointers[i2].isConsumed()) return
            }
            wheelScrollConfig!!
            val density = NodeUtils.requireLayoutNode(this).density
            var total = Offset(0L)
            for (i2 in pointers.indices) {
                total = Offset(Offset.plus(total.packedValue, pointers[i2].scrollDelta))
            }
            // The summed delta is multiplied by -density.toPx(64); if that gives 128, a single
            // change with scrollDelta (0, 1) scrolls (0, -128).
            val delta = Offset.times(-density.toPx(64), total.packedValue)
            coroutineScope().launch(block = ScrollJob(this, delta, null, 2))
            // Every change is consumed after the scroll is launched, so later handlers see them as
            // used.
            for (i2 in pointers.indices) {
                pointers[i2].consume()
            }
        }
    }

    /**
     * Preview events are never consumed here; paging is handled in onKeyEvent.
     */
    override fun onPreviewKeyEvent(event: KeyEvent): Boolean {
        return false
    }

    override fun applyFocusProperties(properties: FocusProperties) {
        // The node itself never takes focus.
        properties.setCanFocus(false)
    }

    override fun autoInvalidates(): Boolean {
        return false
    }

    /**
     * Starts read observation and sets wheelScrollConfig, which the wheel path requires.
     */
    override fun onAttach() {
        NodeUtils.observeReads(this, NodeCallback(7, this))
        wheelScrollConfig = WheelScrollConfig
    }
}
