/*
 * Packs the two velocity components into an offset and passes it, with the node's scrollingLogic,
 * to a_2.a.
 */
package nestedscroll

import androidx.compose.foundation.gestures.a_2
import offsets.offsetOf

suspend fun NestedScrollNode.flingStep(x: Float, y: Float) {
    val flingVelocity = offsetOf(x, y)
    a_2.a(scrollingLogic, flingVelocity)
}
