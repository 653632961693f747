// Stand-in (renamed library API): ui-text CommitTextCommand under its R8 name; a type alias.
package t2

typealias a_2 = androidx.compose.ui.text.input.CommitTextCommand
