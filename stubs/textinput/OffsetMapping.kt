// Stand-in (renamed library API: ui-text's OffsetMapping, named by StateMachineSuspendBlock case 1): hands on to the real one.
package textinput

typealias OffsetMapping = androidx.compose.ui.text.input.OffsetMapping
