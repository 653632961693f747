// Stand-in (renamed library API: ui-text's TextFieldValue, named by StateMachineSuspendBlock case 1): hands on to the real one.
package textinput

typealias TextValue = androidx.compose.ui.text.input.TextFieldValue
