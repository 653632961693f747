// Stand-in (renamed library API: ui's geometry Rect, named by StateMachineSuspendBlock case 1): hands on to the real one.
package geometry

typealias Rect = androidx.compose.ui.geometry.Rect
