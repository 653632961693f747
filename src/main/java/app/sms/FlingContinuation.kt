/*
 * Picks the axis of available that matches logic.d, sends it through logic.c into the fling call,
 * and packs the returned value into result on that same axis.
 */
package app.sms

import kotlin.jvm.internal.Ref
import nestedscroll.e1_2
import nestedscroll.f1_2
import nestedscroll.h1_2
import nestedscroll.m0

class FlingContinuation(
    private val logic: h1_2,
    private val result: Ref.LongRef,
    private val available: Long,
) {
    // Runs the fling along the scroll orientation and writes the adjusted velocity back into [result]
    suspend fun run(scope: f1_2) {
        val reverseScope = e1_2(logic, scope)
        val flingBehavior = logic.c
        // Read before the suspending fling call and used as the base for the new packed value.
        val previous = result.element
        val initialVelocity = logic.c(if (logic.d == m0.Horizontal) z2.o_2.b(available) else z2.o_2.c(available))
        val remaining = flingBehavior.a(reverseScope, initialVelocity)
        val adjusted = logic.c(remaining.toFloat())
        // Only the orientation's own axis gets the adjusted value; the other component is passed
        // as 0.0f.
        result.element = if (logic.d == m0.Horizontal) {
            z2.o_2.a(previous, adjusted, 0.0f, 2)
        } else {
            z2.o_2.a(previous, 0.0f, adjusted, 1)
        }
    }
}
