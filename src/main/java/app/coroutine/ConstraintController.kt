package app.coroutine

import androidx.work.impl.model.WorkSpec

/**
 * Expresses a class that can determine when constraints are or are not met.
 *
 */
abstract class ConstraintController(tracker: b5.f_2<*>) {
    /**
     * A star projection lets one base class hold trackers of any value type.
     */
    val tracker: b5.f_2<*>

    /** The numeric code of the constraint this controller checks. */
    abstract val constraintValue: Int

    /**
     * Checks to see if a constraint is actively being applied to [WorkSpec].
     *
     * @param workSpec The [WorkSpec] to check with.
     * @return If the `this` constraint is actively being applied to `workSpec`
     */
    abstract fun isConstrained(workSpec: WorkSpec): Boolean

    /**
     * Whether a WorkSpec should be constrained.
     *
     * @param value The current value of a particular tracker.
     * @return `true` if the value violates the constraints of the `this` checker.
     */
    abstract fun isViolated(value: Any): Boolean

    /**
     * The tracker is fixed at construction and never reassigned.
     */
    init {
        this.tracker = tracker
    }
}
