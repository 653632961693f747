// Stand-in (renamed library API): compose-ui geometry Rect under an R8 name.
package app.geometry

typealias RectBounds = androidx.compose.ui.geometry.Rect
