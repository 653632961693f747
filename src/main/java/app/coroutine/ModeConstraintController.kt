/*
 * Puts several constraint checks in one class and picks among them with an integer mode. The
 * primary constructor is private: the one-argument constructor fixes mode 1 and constraint code 5,
 * and the two-argument constructor derives the code from the mode. isConstrained reads a different
 * WorkSpec constraint field for each mode. isViolated expects a z4.d_2 for modes 2 and 3 and a
 * Boolean for every other mode, so any other type throws ClassCastException.
 */
package app.coroutine

import android.os.Build
import androidx.work.impl.model.WorkSpec

/**
 * A [ConstraintController] whose checks are chosen by [mode].
 */
class ModeConstraintController private constructor(
    tracker: b5.f_2<*>,
    val mode: Int,
    override val constraintValue: Int
) :
    ConstraintController(tracker) {
    constructor(tracker: b5.a_2) : this(tracker, OS_23_CONSTRAINT, 5) {}
    /**
     * Modes 2 and 3 give code 7 and mode 4 gives 9. Any other mode gives 6, so mode 1 built
     * through this constructor gets 6, not 5.
     */
    constructor(tracker: b5.f_2<*>, mode: Int) : this(
        tracker,
        mode,
        if (mode == OS_28_CONSTRAINT || mode == OS_27_CONSTRAINT) 7 else if (mode == OS_30_OR_27_CONSTRAINT) 9 else 6
    ) {
    }

    override fun isConstrained(workSpec: WorkSpec): Boolean {
        // The required network type is held as an int code.
        return when (mode) {
            OS_23_CONSTRAINT -> workSpec.constraints.d
            OS_24_CONSTRAINT -> workSpec.constraints.b
            OS_28_CONSTRAINT -> workSpec.constraints.a == 2
            // Code 3 always matches, and code 6 matches only from Android R onward.
            OS_27_CONSTRAINT -> workSpec.constraints.a == 3 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && workSpec.constraints
                .a == 6

            else -> workSpec.constraints.e
        }
    }

    override fun isViolated(value: Any): Boolean {
        return when (mode) {
            // From API 26 the value is violated when either a or b is false. Below API 26 only a
            // is checked.
            OS_28_CONSTRAINT -> {
                val networkState = value as z4.d_2
                val isConnected = networkState.a
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) !isConnected || !networkState.b else !isConnected
            }
            // Unlike mode 2, a true c makes the value violated here.
            OS_27_CONSTRAINT -> {
                val networkState = value as z4.d_2;
                !networkState.a || networkState.c
            }
            else -> !(value as Boolean)
        }
    }

    companion object {
        private const val OS_23_CONSTRAINT = 1
        private const val OS_24_CONSTRAINT = 0
        private const val OS_28_CONSTRAINT = 2
        private const val OS_27_CONSTRAINT = 3
        private const val OS_30_OR_27_CONSTRAINT = 4
    }
}
