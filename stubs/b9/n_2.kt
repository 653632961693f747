// Stand-in (renamed library API): ui-graphics PathBuilder under its R8 name (moveTo k, curveTo e, curveToRelative f, reflectiveCurveToRelative m, reflectiveCurveTo l, lineTo i, lineToRelative j, horizontalLineTo g, horizontalLineToRelative h, verticalLineTo p, verticalLineToRelative q, close d; nodes f).
package b9

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** `new n_2(2)`: the int is R8's merged-class selector; the path builder is the only kind the callers build. */
class n_2(@Suppress("UNUSED_PARAMETER") kind: Int) {
    private val builder = PathBuilder()

    /** f = the nodes so far (the builder's own list, so it grows with later calls). */
    @JvmField val f: List<PathNode> = builder.nodes

    fun k(x: Float, y: Float) { builder.moveTo(x, y) }
    fun e(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { builder.curveTo(x1, y1, x2, y2, x3, y3) }
    fun f(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun m(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun l(x1: Float, y1: Float, x2: Float, y2: Float) { builder.reflectiveCurveTo(x1, y1, x2, y2) }
    fun i(x: Float, y: Float) { builder.lineTo(x, y) }
    fun j(dx: Float, dy: Float) { builder.lineToRelative(dx, dy) }
    fun d() { builder.close() }
    fun g(x: Float) { builder.horizontalLineTo(x) }
    fun h(dx: Float) { builder.horizontalLineToRelative(dx) }
    fun p(y: Float) { builder.verticalLineTo(y) }
    fun q(dy: Float) { builder.verticalLineToRelative(dy) }
}
