package app.core

import app.balance.b1_2

/**
 * Adds the captured offsets to the measured size, constrains the result and
 * lays it out through [measureScope].
 */
class OffsetLambda(
    val measureScope: b0.i0_2,
    val xPadding: Long,
    val xOffset: Int,
    val yPadding: Int,
    val kind: Int,
) : (Int, Int, (c2.m0) -> Unit) -> Any {
    /**
     * Both branches compute the same values. xPadding is passed as the second argument to both a0
     * and Z, and extra lines are always an empty map.
     */
    override operator fun invoke(measuredX: Int, measuredY: Int, content: (c2.m0) -> Unit): Any = when (kind) {
        1 -> {
            val visualX = measuredX + xOffset
            val xDp = b1_2.a0(visualX, xPadding)
            val yDp = b1_2.Z(measuredY + yPadding, xPadding)
            measureScope.g.g0(xDp, yDp, emptyMap(), content)
        }
        else -> {
            val xDp = b1_2.a0(measuredX + xOffset, xPadding)
            val yDp = b1_2.Z(measuredY + yPadding, xPadding)
            measureScope.g.g0(xDp, yDp, emptyMap(), content)
        }
    }
}
