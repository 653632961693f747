// Stand-in (renamed library API): ui's VelocityTracker under its R8 name; a type alias, so it is the real one.
package z1

typealias b_2 = androidx.compose.ui.input.pointer.util.VelocityTracker
