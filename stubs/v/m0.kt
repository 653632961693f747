// Stand-in (renamed library API): foundation gestures' Orientation under its R8 name.
package v

typealias m0 = androidx.compose.foundation.gestures.Orientation
