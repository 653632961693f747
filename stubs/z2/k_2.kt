// Stand-in (renamed library API): ui Density under its R8 name.
package z2

typealias k_2 = androidx.compose.ui.unit.Density
