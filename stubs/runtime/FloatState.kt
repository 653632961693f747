// Stand-in (renamed library API: runtime's MutableFloatState, named by StateMachineSuspendBlock case 5): hands on to the real one.
package runtime

typealias FloatState = androidx.compose.runtime.MutableFloatState
