/*
 * Routes a single-argument call to one of nineteen numbered branches or a fallback, chosen by
 * kind, after casting the bound receiver to the type that branch expects. Most branches take
 * entered text, often reduced to digits, and write a copy of the receiver's UI state with one
 * field replaced. The three dial branches retry their write in a loop until it is accepted and
 * then launch a UssdLaunchCoroutine in the view model's scope. Branch 5 resolves a focus move
 * through FocusFinder, and branch 6 turns a key event into either committed text or a mapped
 * editing command.
 */
package app.forfait.ui

import android.graphics.Rect
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.lifecycle.viewModelScope
import app.flow.e1_2
import app.flow.f1_2
import app.flow.g0_2
import app.flow.s1_2
import k0.e0_2
import k8.x0_2
import k8.z_2
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.k_2
import m1.n0
import n2.h0_2
import t2.d0_2
import app.dayclose.DayCloseViewModel
import app.dayclose.DayOpenViewModel
import app.dial.DialUiState
import app.dial.UssdLaunchCoroutine
import app.dial.UssdViewModel

/**
 * Function reference bound to a receiver; [kind] selects the referenced handler
 * and the type of the bound receiver.
 */
class InputHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : k_2(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {
    /**
     * A kind paired with the wrong receiver or argument type fails with ClassCastException at the
     * first cast; branches 5 and 6 return a Boolean, and every other branch returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Only operatorId changes; the copy keeps every other field of the current draft.
                val id = p1 as String
                val viewModel = receiver as OperatorsViewModel
                viewModel.mutableState.k(
                    null,
                    viewModel.mutableState.value.copy(operatorId = id),
                )
                return Unit
            }

            1 -> {
                val viewModel = receiver as OperatorsViewModel
                viewModel.mutableState.k(
                    null,
                    viewModel.mutableState.value.copy(name = (p1 as String)),
                )
                return Unit
            }

            2 -> {
                val viewModel = receiver as OperatorsViewModel
                viewModel.mutableState.k(
                    null,
                    viewModel.mutableState.value.copy(senderFragmentsCsv = (p1 as String)),
                )
                return Unit
            }

            3 -> {
                val viewModel = receiver as OperatorsViewModel
                viewModel.mutableState.k(
                    null,
                    viewModel.mutableState.value.copy(fixtureBody = (p1 as String)),
                )
                return Unit
            }

            4 -> {
                // Registers the listener unless it is already present
                val onNotHandled = p1 as Function0<*>
                val r = (receiver as f2.v_2).u0
                if (!r.i(onNotHandled)) r.c(onNotHandled)
                return Unit
            }

            5 -> {
                val event = (p1 as k1.b_2).a
                val vm = receiver as f2.v_2
                // Event values 7 and 8 return false at once, without any focus search.
                if (event == 7 || event == 8) return false
                val direction = (k1.d_2.I(event)
                    ?: error("Invalid focus direction")).toInt()
                val focused: l1.d_2? = vm.v()
                // When a focused rectangle is available, the search starts from it; otherwise
                // FocusFinder searches from the view that currently holds focus under vm, which
                // serves as the root.
                var focusedRect: Rect? = if (focused != null) n0.u(focused) else null
                var next: View? = if (focusedRect == null) {
                    FocusFinder.getInstance()
                        .findNextFocus(vm, vm.findFocus(), direction)
                } else {
                    FocusFinder.getInstance().findNextFocusFromRect(
                        vm,
                        focusedRect,
                        direction,
                    )
                }
                // With no candidate view the move is reported as not done; otherwise D gets the
                // view, the direction and the starting rectangle, which may be null.
                return if (next != null) k1.d_2.D(next, direction, focusedRect) else false
            }

            6 -> {
                val event: KeyEvent = (p1 as w1.b_2).a
                val vm = receiver as f1_2
                val cookieJar = vm.f
                val trusted = vm.d
                // Only ACTION_DOWN (0) with a non-control character yields text; key-ups, other
                // actions and control characters fall through to the command path below.
                val normal: CommitTextCommand? =
                    if (event.action != 0 || Character.isISOControl(event.unicodeChar)) {
                        null
                    } else {
                        val deadKeys: g0_2 = vm.i
                        val unicodeChar = event.unicodeChar
                        // A dead key is remembered and combined with the next character
                        val codePoint: Int? =
                            if ((unicodeChar and Int.MIN_VALUE) != 0) {
                                // The high bit is the COMBINING_ACCENT flag, and masking it off
                                // leaves the accent itself; nothing is committed for this key
                                // press.
                                deadKeys.a = unicodeChar and 0x7fffffff
                                null
                            } else {
                                val pending = deadKeys.a
                                if (pending != null) {
                                    deadKeys.a = null
                                    val deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar)
                                    // getDeadChar returns 0 when the accent and character do not
                                    // combine, so the plain character is committed and the stored
                                    // accent is dropped either way.
                                    if (deadChar == 0) unicodeChar else deadChar
                                } else {
                                    unicodeChar
                                }
                            }
                        // appendCodePoint writes two chars for supplementary code points; cursor
                        // position 1 puts the cursor after the inserted text.
                        codePoint?.let { cp -> CommitTextCommand(StringBuilder().appendCodePoint(cp).toString(), 1) }
                    }
                val consumed = if (normal == null) {
                    if (w1.c_2.I(event) != 2) false
                    else {
                        // Id 0 means the event maps to no command, and false is returned.
                        val idOf = vm.j.a(event)
                        var consumed = false
                        if (idOf == 0) {
                            consumed
                        } else if ((when (idOf) {
                                    1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16,
                                    17, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38,
                                    39, 40, 41, 42, 43 -> false
                                    18, 19, 20, 21, 22, 23, 24, 25, 44,
                                    45, 46, 47, 48 -> true
                                    else -> throw NullPointerException()
                                }) && !trusted
                        ) {
                            consumed
                        } else {
                            // The flag starts true, is handed to the handler built by e1_2, and
                            // its value after the handler has run becomes the result.
                            val shouldClearAutofill = Ref.BooleanRef()
                            shouldClearAutofill.element = true
                            val handled = e1_2(
                                idOf,
                                vm,
                                shouldClearAutofill,
                            )
                            val value: d0_2 = vm.c
                            // The prepared selection starts from the current value vm.c, and the
                            // handler works on this object rather than on the value itself.
                            val preparedSelection = e0_2(
                                value,
                                vm.g,
                                vm.a.d(),
                                cookieJar,
                            )
                            handled.invoke(preparedSelection)
                            // A new value goes to vm.k only when h0_2.a reports f unequal to
                            // value.b or g differs from value.a, so a command that leaves both
                            // unchanged emits nothing.
                            if (!h0_2.a(
                                    preparedSelection.f,
                                    value.b,
                                ) || preparedSelection.g !=
                                value.a
                            ) {
                                vm.k.invoke(
                                    d0_2.a(
                                        value,
                                        preparedSelection.g,
                                        preparedSelection.f,
                                        4,
                                    )
                                )
                            }
                            // The tracker's e is set after every command that runs, whether or not
                            // the value changed.
                            val tracker: s1_2? = vm.h
                            if (tracker != null) {
                                tracker.e = true
                            }
                            consumed = shouldClearAutofill.element
                            consumed
                        }
                    }
                } else if (trusted) {
                    // Text is committed only when trusted is true, and cookieJar.a is cleared
                    // after the commit; otherwise the key is reported as not consumed.
                    vm.a(b8.a_2.T(normal!!))
                    cookieJar.a = null
                    true
                } else {
                    false
                }
                return consumed
            }

            7 -> {
                // The throwable is passed to the receiver's d, and Unit is returned.
                val error = p1 as Throwable
                (receiver as x0_2).d(error)
                return Unit
            }

            8 -> {
                // Character.isDigit accepts any Unicode decimal digit, not only ASCII; for example
                // "1 200 Ar" becomes "1200". Branches 8 to 11 and 13 to 16 filter the same way.
                val digits = (p1 as String).filter { Character.isDigit(it) }
                val viewModel = receiver as DayCloseViewModel
                viewModel._uiState.k(
                    null,
                    viewModel._uiState.value.copy(countedCash = digits),
                )
                return Unit
            }

            9 -> {
                val digits = (p1 as String).filter { Character.isDigit(it) }
                val viewModel = receiver as DayCloseViewModel
                viewModel._uiState.k(
                    null,
                    viewModel._uiState.value.copy(countedMvola = digits),
                )
                return Unit
            }

            10 -> {
                val digits = (p1 as String).filter { Character.isDigit(it) }
                val viewModel = receiver as DayCloseViewModel
                viewModel._uiState.k(
                    null,
                    viewModel._uiState.value.copy(countedAirtel = digits),
                )
                return Unit
            }

            11 -> {
                val digits = (p1 as String).filter { Character.isDigit(it) }
                val viewModel = receiver as DayCloseViewModel
                viewModel._uiState.k(
                    null,
                    viewModel._uiState.value.copy(countedOrange = digits),
                )
                return Unit
            }

            12 -> {
                // The note is stored as typed, with no filtering, unlike the counted amounts.
                val note = p1 as String
                val viewModel = receiver as DayCloseViewModel
                viewModel._uiState.k(
                    null,
                    viewModel._uiState.value.copy(note = note),
                )
                return Unit
            }

            13 -> {
                val digits = (p1 as String).filter { Character.isDigit(it) }
                val viewModel = receiver as DayOpenViewModel
                viewModel.uiState.k(
                    null,
                    viewModel.uiState.value.copy(startCash = digits),
                )
                return Unit
            }

            14 -> {
                val digits = (p1 as String).filter { Character.isDigit(it) }
                val viewModel = receiver as DayOpenViewModel
                // A hand-edited starting balance also sets the matching FromSms flag to false;
                // branches 15 and 16 do the same for Orange and Airtel.
                viewModel.uiState.k(
                    null,
                    viewModel.uiState.value.copy(startMvola = digits, mvolaFromSms = false),
                )
                return Unit
            }

            15 -> {
                val digits = (p1 as String).filter { Character.isDigit(it) }
                val viewModel = receiver as DayOpenViewModel
                viewModel.uiState.k(
                    null,
                    viewModel.uiState.value.copy(startOrange = digits, orangeFromSms = false),
                )
                return Unit
            }

            16 -> {
                val digits = (p1 as String).filter { Character.isDigit(it) }
                val viewModel = receiver as DayOpenViewModel
                viewModel.uiState.k(
                    null,
                    viewModel.uiState.value.copy(startAirtel = digits, airtelFromSms = false),
                )
                return Unit
            }

            17 -> {
                // Keeps digits and '+', then updates the state atomically
                val digits = p1 as String
                val d = receiver as UssdViewModel
                var old: Any?
                var new: DialUiState
                // Each pass re-reads the current value and rebuilds the copy from it, repeating
                // for as long as i(old, new) returns false.
                do {
                    old = d.stateFlow.value
                    // '+' is kept in any position, so "+12 34-56" becomes "+123456" and "1+2"
                    // stays "1+2".
                    new = (old as DialUiState).copy(
                        numeroClient = digits.filter { Character.isDigit(it) || it == '+' }
                    )
                } while (!d.stateFlow.i(old, new))
                // The coroutine is created only after the loop has stored the new state; branches
                // 17, 18 and the fallback pass 4, 3 and 5 respectively.
                z_2.r(d.viewModelScope, null, UssdLaunchCoroutine(d, null, 4), 3)
                return Unit
            }

            18 -> {
                val digits = p1 as String
                val d = receiver as UssdViewModel
                var old: Any?
                var new: DialUiState
                do {
                    old = d.stateFlow.value
                    // Unlike the client number, the amount drops '+' as well.
                    new = (old as DialUiState).copy(
                        montant = digits.filter { Character.isDigit(it) }
                    )
                } while (!d.stateFlow.i(old, new))
                z_2.r(d.viewModelScope, null, UssdLaunchCoroutine(d, null, 3), 3)
                return Unit
            }

            else -> {
                val digits = p1 as String
                val d = receiver as UssdViewModel
                var old: Any?
                var new: DialUiState
                do {
                    old = d.stateFlow.value
                    // Only the digits of the reference are passed to K0 together with 2.
                    new = (old as DialUiState).copy(
                        reference = h8.l_2.K0(2, digits.filter { Character.isDigit(it) })
                    )
                } while (!d.stateFlow.i(old, new))
                z_2.r(d.viewModelScope, null, UssdLaunchCoroutine(d, null, 5), 3)
                return Unit
            }
        }
    }

}
