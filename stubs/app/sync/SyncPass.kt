// Stand-in (renamed library API): compose-ui PointerEventPass under an R8 name in app.sync.
package app.sync

typealias SyncPass = androidx.compose.ui.input.pointer.PointerEventPass
