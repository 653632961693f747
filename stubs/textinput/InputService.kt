// Stand-in (renamed library API: ui-text's TextInputService, named by StateMachineSuspendBlock case 0): hands on to the real one.
package textinput

typealias InputService = androidx.compose.ui.text.input.TextInputService
