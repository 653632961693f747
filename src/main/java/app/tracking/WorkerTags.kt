/*
 * Holds a shared TAG string made by passing a fixed label through p_2.f.
 */
package app.tracking

import work.p_2

abstract class WorkerTags {
    companion object {
        @JvmField
        val TAG: String = p_2.f("ConstraintTrkngWrkr")
    }
}
