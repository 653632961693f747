/*
 * Implements one single-argument function whose behaviour depends on `kind`, fixed at
 * construction. Each branch combines the captured `target` and `argument` with the call-time
 * `value`. Every branch casts these to the types it needs, so an instance built with a given kind
 * must carry matching types or `invoke` throws `ClassCastException`. The branches build index
 * lists, register or remove callbacks, route key events to focus moves, adjust navigation options,
 * fill menus and write into configuration objects. Every kind outside 0 to 28 falls to the final
 * branch.
 */
package app.core

import app.core.c_2
import app.core.h0_2
import app.core.i0_2
import app.core.u_2
import android.content.Context
import android.view.Choreographer
import android.view.View
import androidx.compose.runtime.MutableState

import b0.b1_2
import b0.d1_2
import b0.z0_2

import ussd.purchase.a2_2
import ussd.purchase.c1_2
import ussd.purchase.o3
import ussd.purchase.p3_2
import ussd.purchase.r1_2
import ussd.purchase.s2_2
import ussd.purchase.u0_2
import ussd.purchase.u1_2
import ussd.purchase.v0_2
import ussd.purchase.x0_2

import app.flow.t0_2

import java.lang.ref.WeakReference
import java.util.Locale

import q0.a6
import q0.c3_2
import q0.g1_2
import q0.j4_2
import q0.o2_2

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import t0.w0_2

/** Single-argument function whose behaviour is selected by [kind]. */
class DispatchLambda(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Ignores `flag` and the three strings, keeping only `textInput` as target and `service` as
     * argument with kind 27.
     */
    constructor(
        flag: Boolean,
        text: String,
        secondText: String,
        thirdText: String,
        textInput: u1_2,
        service: s2_2,
    ) : this(textInput, 27, service)

    /**
     * The result type varies by kind: a list, a `Boolean`, an empty string, `Unit`, or whatever
     * the called function returns.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // Builds one pair per span. The item index starts at `line.b` and rises by one per
                // span, and `offset` is the running sum of earlier spans. Example: spans 2, 1, 3
                // with `line.b` = 5 give (5, c(0,2)), (6, c(2,1)) and (7, c(3,3)).
                val index = value as Int
                val line = (target as h0_2).q(index)
                var itemIndex = line.b
                val spans = line.c as List<*>
                val list = ArrayList<Pair<Int, z2.a_2>>(spans.size)
                val measured = argument as u_2
                var offset = 0
                for (i in 0 until spans.size) {
                    val span = (spans[i] as c_2).a.toInt()
                    list.add(Pair(itemIndex, z2.a_2(measured.c(offset, span))))
                    itemIndex++
                    offset += span
                }
                list
            }
            // Removes the item from `observers.c` first, then returns a `z0_2` built with tag 0
            // over the same observers and item.
            1 -> {
                val observers = target as b1_2
                val item = argument
                observers.c.remove(item)
                z0_2(observers, 0, item)
            }
            // Applies the new position provider before calling `n()`, then returns a fresh
            // `c3.i_2`.
            2 -> {
                val popup = target as c3.x_2
                popup.setPositionProvider(argument as c3.a0_2)
                popup.n()
                c3.i_2()
            }
            3 -> {
                // `value` indexes into the captured list, so an index outside it throws before
                // `target` is called.
                val index = value as Int
                (target as c7.w_2).invoke((argument as List<*>)[index])
            }
            4 -> {
                val context = target as Context
                val callbacks = argument as u0_2
                // Registers the callbacks on the application context rather than `context` itself;
                // the returned `z0_2` carries tag 1 with the same pair.
                context.applicationContext.registerComponentCallbacks(callbacks)
                z0_2(context, 1, callbacks)
            }
            5 -> {
                val context = target as Context
                val callbacks = argument as v0_2
                // Same as kind 4, but with tag 2 and a `v0_2` callback.
                context.applicationContext.registerComponentCallbacks(callbacks)
                z0_2(context, 2, callbacks)
            }
            6 -> {
                val callbacks = argument as x0_2
                // Returns a new `a2_2` over `target`, with a `d1_2` built with tag 11 around the
                // callbacks.
                a2_2(target as i0.u_2, d1_2(11, callbacks))
            }
            7 -> {
                // While holding `session.c`, sets `e` and walks the first `h` weak references in
                // `session.d`. Each node still alive with a non-null `b` gets `a(b)` and then has
                // `b` cleared, so no connection is passed twice. The size check keeps the do-while
                // from reading slot 0 of an empty list. `session.d.h()` runs after the walk, and
                // `argument.g.a.h()` runs once the lock is released.
                val session = target as a2_2
                synchronized(session.c) {
                    session.e = true
                    val handles = session.d
                    val size = handles.h
                    if (size > 0) {
                        val items = handles.f
                        var i = 0
                        do {
                            val node = (items[i] as WeakReference<*>).get() as t2.s_2?
                            if (node != null) {
                                val connection = node.b
                                if (connection != null) {
                                    node.a(connection)
                                    node.b = null
                                }
                            }
                        } while (++i < size)
                    }
                    session.d.h()
                }
                (argument as x0_2).g.a.h()
                Unit
            }
            8 -> {
                // The removal from `clock.l` happens while holding `clock.j`.
                val clock = target as f2.b1_2
                val callback = argument as c1_2
                synchronized(clock.j) {
                    clock.l.remove(callback)
                }
                Unit
            }
            9 -> {
                ((target as f2.d1_2).g as Choreographer).removeFrameCallback(argument as c1_2)
                Unit
            }
            10 -> {
                val owner = value as f2.m_2
                val content = argument as (t0.o_2, Int) -> Unit
                // Does nothing once `composition.h` is true. The first call records the owner's
                // lifecycle in `i` and registers the composition on it. Later calls use the
                // lifecycle read now and recompose through `g.j` only if that state is at least
                // `CREATED`. `j` is updated in both cases.
                val composition = target as p3_2
                if (!composition.h) {
                    val lifecycle = owner.a.f()
                    composition.j = content
                    if (composition.i == null) {
                        composition.i = lifecycle
                        lifecycle.a(composition)
                    } else if (lifecycle.c.compareTo(androidx.lifecycle.p_2.CREATED) >= 0) {
                        composition.g.j(b1.a_2(-2000640158, o3(composition, content, 1), true))
                    }
                }
                Unit
            }
            11 -> {
                // `argument` runs only when `value` differs from `target` by `equals`; a null
                // `value` with a null target calls nothing.
                val current = value as t2.d0_2?
                if (target as t2.d0_2? != current) {
                    (argument as (Any?) -> Any?).invoke(current)
                }
                Unit
            }
            12 -> {
                val keyEvent = (value as w1.b_2).a
                // Returns true and calls `e(null)` only when the state is `Selection`, the key
                // code is 4 and `I` gives 1; otherwise it returns false and changes nothing.
                if ((target as t0_2).a() == g0.j0_2.Selection && keyEvent.keyCode == 4 && w1.c_2.I(keyEvent) == 1) {
                    (argument as k0.h0_2).e(null)
                    true
                } else {
                    false
                }
            }
            13 -> {
                val keyEvent = (value as w1.b_2).a
                val focusManager = target as k1.g_2
                val device = keyEvent.device
                var handled = true
                // Only events from a non-virtual device supporting source 513, where `I` gives 2
                // and the source is not 257, are handled. Codes 19 to 22 return the result of
                // `d(5)`, `d(6)`, `d(3)` or `d(4)`. Code 23 calls `b()` on `argument.c` and
                // returns true even when `c` is null.
                if (device != null && device.supportsSource(513) &&
                    !device.isVirtual && w1.c_2.I(keyEvent) == 2 && keyEvent.source != 257
                ) {
                    if (g0.q0_2.i(19, keyEvent)) {
                        handled = (focusManager as androidx.compose.ui.focus.b_2).d(5)
                    } else if (g0.q0_2.i(20, keyEvent)) {
                        handled = (focusManager as androidx.compose.ui.focus.b_2).d(6)
                    } else if (g0.q0_2.i(21, keyEvent)) {
                        handled = (focusManager as androidx.compose.ui.focus.b_2).d(3)
                    } else if (g0.q0_2.i(22, keyEvent)) {
                        handled = (focusManager as androidx.compose.ui.focus.b_2).d(4)
                    } else if (g0.q0_2.i(23, keyEvent)) {
                        val keyboard = (argument as t0_2).c
                        if (keyboard != null) {
                            (keyboard as r1_2).b()
                        }
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                handled
            }
            14 -> {
                // Returns a `z0_2` built with tag 3 over the state and `argument`.
                z0_2(target as MutableState<Any?>, 3, argument as x.j)
            }
            15 -> {
                // Only the first match sets `target.f`, since -1 marks it unset, while every match
                // overwrites `argument.f` with `a().g + 1`. Matches over 2..4 and 7..9 leave 2 and
                // 10. Each match is replaced by an empty string.
                val match = value as h8.i_2
                val startIndex = target as kotlin.jvm.internal.x_2
                if (startIndex.f == -1) {
                    startIndex.f = match.a().f
                }
                (argument as kotlin.jvm.internal.x_2).f = match.a().g + 1
                ""
            }
            16 -> {
                val builder = value as i4.i0_2
                val controller = argument as i4.e0_2
                val options = builder.a
                // Both options reset to 0 for every destination; the rest runs only when the
                // destination is an `i4.b0_2`.
                options.e = 0
                options.f = 0
                val destination = target as i4.z_2
                if (destination is i4.b0_2) {
                    val iterator = j9.d_2.K(destination).iterator()
                    // Stops at the first element that equals the current back-stack entry's `g.g`.
                    // If none matches, `builder.d` takes `k` of the last element of the other
                    // sequence, with `f` false and `g` true. An empty sequence throws
                    // `NoSuchElementException`.
                    while (true) {
                        if (!iterator.hasNext()) {
                            // No ancestor matches the current entry: pop up to the last element of the sequence
                            val candidates = g8.k_2.W(controller.g(), i4.b_2.n).iterator()
                            if (!candidates.hasNext()) {
                                throw NoSuchElementException("Sequence is empty.")
                            }
                            var last = candidates.next()
                            while (candidates.hasNext()) {
                                last = candidates.next()
                            }
                            builder.d = (last as i4.z_2).k
                            builder.f = false
                            builder.g = true
                            break
                        }
                        val ancestor = iterator.next() as i4.z_2
                        // Re-read on every pass; a null entry makes `current` null, so the element
                        // is compared with null.
                        val entry = controller.g.k() as NavBackStackEntry?
                        val current = entry?.g
                        if (ancestor == current?.g) {
                            break
                        }
                    }
                }
                Unit
            }
            17 -> {
                val controller = target as i4.e0_2
                val owner = argument as androidx.lifecycle.u_2
                val observer = controller.s
                // The observer moves only when the owner changes. It is removed from the old
                // owner's `f()` before `o` is replaced, so it is never left on both owners.
                if (owner != controller.o) {
                    controller.o?.f()?.f(observer)
                    controller.o = owner
                    owner.f().a(observer)
                }
                // Returned whether or not the owner changed.
                j4.q_2(0)
            }
            18 -> {
                // Returns a `z0_2` built with tag 5 over the state and `argument`.
                z0_2(target as State<Any?>, 5, argument as j4.i_2)
            }
            19 -> {
                val change = value as y1.r_2
                val manager = target as i0_2
                val position = change.c
                val onSelect = argument as c9.a_2
                val state = manager.g as k0.h0_2
                var handled = false
                // `R` runs only when `h()` is true, the text is non-empty and both `state.d` and
                // its `d()` are non-null. Only then is the change consumed through `a()`;
                // otherwise it passes on untouched.
                if (state.h() && state.j().a.f.length != 0) {
                    val layoutState = state.d
                    if (layoutState != null && layoutState.d() != null) {
                        manager.R(state.j(), position, false, onSelect)
                        handled = true
                    }
                }
                if (handled) {
                    change.a()
                }
                Unit
            }
            20 -> {
                val menu = value as u.e_2
                val manager = target as k0.h0_2
                val editable = manager.j_2
                // Items 1 to 4 map to actions 0 to 3 of `k0.k0_2`. Item 1 needs a non-collapsed
                // selection and an editable field. Item 2 needs only the non-collapsed selection.
                val collapsed = n2.h0_2.b(manager.j().b)
                val session = argument as u.j
                val canCut = !collapsed && (editable.value as Boolean)
                u.e_2.b(menu, g0.l_2(1, 0), canCut, k0.k0_2(session, manager, 0))
                u.e_2.b(menu, g0.l_2(2, 0), !collapsed, k0.k0_2(session, manager, 1))
                var canPaste = false
                if (editable.value as Boolean) {
                    val clipboard = manager.f
                    if (clipboard != null) {
                        val description = (clipboard as f2.h_2).a.primaryClipDescription
                        // Item 3 also needs an editable field and a clipboard. A null clip
                        // description yields false.
                        canPaste = description?.hasMimeType("text/*") ?: false
                    }
                }
                u.e_2.b(menu, g0.l_2(3, 0), canPaste, k0.k0_2(session, manager, 2))
                // Example: with text of length 10, a selection whose `c` is 10 disables item 4.
                val canSelectAll = n2.h0_2.c(manager.j().b) != manager.j().a.f.length
                u.e_2.b(menu, g0.l_2(4, 0), canSelectAll, k0.k0_2(session, manager, 3))
                Unit
            }
            21 -> {
                (target as l8.d_2).h.removeCallbacks(argument as c5.b_2)
                Unit
            }
            22 -> {
                c2.m0.i(value as c2.m0, target as c2.n0, 0, 0, (argument as m1.q_2).s, 4)
                Unit
            }
            23 -> {
                c2.m0.i(value as c2.m0, target as c2.n0, 0, 0, (argument as m1.t0_2).E, 4)
                Unit
            }
            24 -> {
                // A null `target` or `argument` appears as "null", so two nulls give "null, null".
                l2.t_2.d(value as l2.k_2, (target as String?) + ", " + (argument as String?))
                Unit
            }
            25 -> {
                // Needs at least five elements: two nullable `Long`s, the first and last year,
                // then the mode. A shorter list throws `IndexOutOfBoundsException`.
                val values = value as List<*>
                val start = values[0] as Long?
                val end = values[1] as Long?
                val firstYear = values[2] as Int
                val lastYear = values[3] as Int
                val yearRange = e8.d_2(firstYear, lastYear, 1)
                val mode = values[4] as Int
                o2_2(start, end, yearRange, mode, target as g1_2, argument as Locale)
            }
            26 -> {
                val handler = c3_2(target as View, argument as () -> Unit)
                // Returns whatever `b0.z_2` builds from 10 and the handler.
                b0.z_2(10, handler)
            }
            27 -> {
                val config = value as l2.k_2
                // Applies `e` with 6, then stores under `l2.j.b` an action made from the captured
                // text input and service.
                l2.t_2.e(config, 6)
                val action = d1_2(target as u1_2, argument as s2_2)
                config.f(l2.j.b, l2.a_2(null, action))
                Unit
            }
            28 -> {
                val scope = value as m1.p0_2
                val height = ((target as a6).b.j as w0_2).g()
                val size = l1.f_2.b(scope.s)
                // Skipped when either value is NaN or `size` is 0, which keeps the division
                // defined. Example: height 20 and size 40 pass 1.5 to `m1.n0.i` together with 0.5.
                if (!height.isNaN() && !size.isNaN() && size != 0.0f) {
                    val fraction = ((argument as s.c_2).d() as Number).toFloat()
                    scope.f(j4_2.d(scope, fraction))
                    scope.g(j4_2.e(scope, fraction))
                    scope.k(m1.n0.i(0.5f, (height + size) / size))
                }
                Unit
            }
            else -> {
                // Reached by any kind other than 0 to 28, including negative ones. Sets `r_2.n` to
                // 1.0, writes the target string and stores `argument` wrapped with tag 2 under
                // `l2.j.b`.
                val config = value as l2.k_2
                l2.r_2.n.a(config, 1.0f)
                l2.t_2.d(config, target as String)
                val action = c0.i0_2(argument as () -> Unit, 2)
                config.f(l2.j.b, l2.a_2(null, action))
                Unit
            }
        }
    }
}
