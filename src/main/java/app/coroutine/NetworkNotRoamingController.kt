package app.coroutine

import androidx.work.impl.model.WorkSpec

/**
 * A [ConstraintController] for checking the not-roaming network constraint.
 *
 */
class NetworkNotRoamingController constructor(tracker: b5.f_2<*>) :
    ConstraintController(tracker) {
    override val constraintValue: Int = 7

    override fun isConstrained(workSpec: WorkSpec): Boolean {
        // The required network type is held as an int code.
        return workSpec.constraints.a == 4
    }

    override fun isViolated(value: Any): Boolean {
        val networkState = value as z4.d_2
        // Satisfied only when both a and d are true. If either is false, the constraint is
        // violated.
        return !networkState.a || !networkState.d
    }

    companion object {
        private val TAG: String = u4.p_2.f("NetworkNotRoamingCtrlr")
    }
}
