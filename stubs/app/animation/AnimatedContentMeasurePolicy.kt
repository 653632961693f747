// Stand-in (renamed library API): compose-animation AnimatedContentMeasurePolicy (internal) under an R8 name.
package app.animation

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

/** Measures every visible state's content, takes the largest size and places each by the scope's content alignment. */
class AnimatedContentMeasurePolicy(private val rootScope: AnimatedContentScopeImpl<*>) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(constraints) }
        val width = placeables.maxOfOrNull { it.width } ?: 0
        val height = placeables.maxOfOrNull { it.height } ?: 0
        return layout(width, height) {
            for (p in placeables) {
                val offset = rootScope.contentAlignment.align(IntSize(p.width, p.height), IntSize(width, height), layoutDirection)
                p.place(offset)
            }
        }
    }
}
