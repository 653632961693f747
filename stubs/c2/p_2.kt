// Stand-in (renamed library API): ui LayoutCoordinates under its R8 name.
package c2

typealias p_2 = androidx.compose.ui.layout.LayoutCoordinates
