// Stand-in (renamed library API): compose-animation SizeTransformImpl (internal) under an R8 name: the public SizeTransform.
package app.animation

import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntSize

/** A clipping size transform animated by [sizeAnimationSpec], built with the public SizeTransform(). */
fun SizeTransformImpl(sizeAnimationSpec: (IntSize, IntSize) -> FiniteAnimationSpec<IntSize>): SizeTransform =
    SizeTransform(true, sizeAnimationSpec)
