// Stand-in (renamed library API): foundation Orientation under an R8 name.
package app.gesture

typealias LayoutOrientation = androidx.compose.foundation.gestures.Orientation
