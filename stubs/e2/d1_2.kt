// Stand-in (renamed library API: ui's LayoutCoordinates, named by CoroutineBlock kind 0): hands on to the real one, with the members those lines use.
package e2

typealias d1_2 = androidx.compose.ui.layout.LayoutCoordinates
