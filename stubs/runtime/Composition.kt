// Stand-in (renamed library API: runtime's ControlledComposition, named by StateMachineSuspendBlock case 7): hands on to the real one.
package runtime

typealias Composition = androidx.compose.runtime.ControlledComposition
