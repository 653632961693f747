// Stand-in (renamed library API: ui geometry's Rect, named by CoroutineBlock kind 0): hands on to the real one, with the members those lines use.
package l1

import androidx.compose.ui.geometry.Rect

/** A Rect; a = left, b = top, c() = height, d() = width, e = intersect. */
data class d_2(val rect: Rect) {
    val a: Float get() = rect.left
    val b: Float get() = rect.top
    fun c(): Float = rect.height
    fun d(): Float = rect.width
    fun e(other: d_2): d_2 = d_2(rect.intersect(other.rect))
}
