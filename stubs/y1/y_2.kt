// Stand-in (renamed library API: ui's PointerInputScope, named by CoroutineBlock kinds 3, 6): hands on to the real one, with the members those lines use.
package y1

typealias y_2 = androidx.compose.ui.input.pointer.PointerInputScope
