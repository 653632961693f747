/*
 * Checks the metered-network constraint. A WorkSpec requests it when its constraints.a code is 5.
 * A z4.d_2 value violates it when a is false or, from API 26, when c is false.
 */
package app.coroutine

import android.os.Build
import androidx.work.impl.model.WorkSpec

/**
 * A [ConstraintController] for checking the metered network constraint.
 *
 */
class NetworkMeteredController constructor(tracker: b5.f_2<*>) :
    ConstraintController(tracker) {
    override val constraintValue: Int = 7

    override fun isConstrained(workSpec: WorkSpec): Boolean {
        // The required network type is held as an int code.
        return workSpec.constraints.a == 5
    }

    override fun isViolated(value: Any): Boolean {
        val networkState = value as z4.d_2
        val isConnected: Boolean = networkState.a
        // Below API 26 only a is checked, and TAG with a notice goes to u4.p_2.d().a on every
        // call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            u4.p_2.d()
                .a(
                    TAG,
                    "Metered network constraint is not supported before API 26, only checking for connected state."
                )
            return !isConnected
        }
        return !isConnected || !networkState.c
    }

    companion object {
        val TAG: String = u4.p_2.f("NetworkMeteredCtrlr")
    }
}
