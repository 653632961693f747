// Stand-in (renamed library API): a gesture library's internal swipe-to-dismiss modifier element, its target and threshold; no app code applies it.
package app.main

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

/** What a swipe dismisses. */
interface DismissTarget

/** How far a swipe must go to dismiss. */
interface DismissThreshold

/** The element of the dismiss gesture, keyed on its inputs. */
data class DismissModifier(val target: DismissTarget, val threshold: DismissThreshold, val density: Density, val orientation: Orientation) : Modifier.Element
