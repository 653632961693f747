// Stand-in (renamed library API): compose-ui geometry CornerRadius under an R8 name.
package app.geometry

typealias RoundRectCorner = androidx.compose.ui.geometry.CornerRadius
