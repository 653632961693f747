/*
 * Adapts one single-argument function type to several unrelated callbacks, with id choosing the
 * branch and captured holding that branch's object. Each branch casts p1 and captured to its own
 * types, so a mismatched pair throws ClassCastException. Branches may update a window-minutes
 * state, draw a dimmed overlay, react to location permission results, format an indexed entry, or
 * pass a JSON node on. Only ids 3 and 4 return a string, and every other branch returns Unit.
 */
package app.forfait.ui

import androidx.lifecycle.viewModelScope

import app.renlavio.setup.SetupSuspendLambda

import app.renlavio.ui2.SetupViewModel

import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement

import x8.o0

class OperatorCallbacks(private val id: Int,
    private val captured: Any?
) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val s = p1 as String
                // Non-numeric text falls back to 15. For example, "abc" becomes 15, "500" is
                // clamped to 120 and "0" is raised to 1.
                val n = s.toIntOrNull() ?: 15
                val mutableState = (captured as OperatorsViewModel).mutableState

                // copy replaces only windowMinutes and keeps the rest of the state as it was.
                mutableState.value = mutableState.value
                    .copy(windowMinutes = n.coerceIn(1, 120))
            }

            1 -> {
                // Dim the whole canvas, then draw a rounded rect around the highlighted bounds
                val canvas = p1 as o1.d_2
                o1.d_2.s(0.0f, 126, m1.n0.d(2566914048L), 0L, canvas)
                // When bounds is null, only the full-canvas dim is drawn.
                val bounds = captured as l1.d_2?
                if (bounds != null) {
                    val dstSize = v4.f0_2.b(28.0f, 28.0f)
                    // Grows the bounds by 12 on every side. For example, a=100 and b=50 give left
                    // 88 and top 38, and the width and height each grow by 24.
                    val left = bounds.a - 12.0f
                    val top = bounds.b - 12.0f
                    val dstOffset = a.a_2.e(left, top)
                    val width = bounds.d() + 24.0f
                    val height = bounds.c() + 24.0f
                    val srcSize = j9.l_2.f(width, height)
                    o1.d_2.N(
                        canvas,
                        m1.w_2.f,
                        dstOffset,
                        srcSize,
                        dstSize,
                        112,
                    )
                }
            }

            2 -> {
                val results = p1 as Map<*, *>
                val viewModel = captured as SetupViewModel
                val locationRationale = viewModel.mutableNeedsLocation

                // A missing key counts as not granted, the same as false.
                if (results["android.permission.ACCESS_FINE_LOCATION"] != true &&
                    results["android.permission.ACCESS_COARSE_LOCATION"] != true
                ) {
                    // Shows the rationale only when capture lacks permission and no
                    // loc_captured_at value was ever stored, since the default is 0.
                    locationRationale.value = !viewModel.locationCapture.hasPermission() &&
                        viewModel.prefs.sharedPreferences.getLong("loc_captured_at", 0L) == 0L
                } else {
                    locationRationale.value = false
                    // After a grant, clears the rationale and starts setup work in the view
                    // model's scope.
                    viewModel.viewModelScope.launch(block = SetupSuspendLambda(viewModel, null, 6))
                }
            }

            3 -> {
                val index = p1 as Int
                val descriptor = captured as v8.f_2

                // index must be valid for both e and f.
                return "${descriptor.e[index]}: ${descriptor.f[index].b()}"
            }

            4 -> {
                val index = p1 as Int
                val descriptor = captured as o0

                // An index out of range for e or i throws.
                return "${descriptor.e[index]}: ${descriptor.i(index).b()}"
            }

            5 -> {
                val node = p1 as JsonElement
                val encoder = captured as z8.m_2

                // Uses the last element of encoder.a as the key, so an empty a throws
                // NoSuchElementException.
                encoder.K(
                    encoder.a.last() as String,
                    node,
                )
            }

            else -> {
                val node = p1 as JsonElement
                val ref = captured as kotlin.jvm.internal.z_2

                ref.f = node
            }
        }
        // Every branch except 3 and 4 falls through to here.
        return Unit
    }
}
