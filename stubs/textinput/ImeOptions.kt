// Stand-in (renamed library API: ui-text's ImeOptions, named by StateMachineSuspendBlock case 0): hands on to the real one.
package textinput

typealias ImeOptions = androidx.compose.ui.text.input.ImeOptions
