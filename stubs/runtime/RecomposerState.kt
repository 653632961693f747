// Stand-in (renamed library API: runtime's Recomposer.State, named by StateMachineSuspendBlock case 7): hands on to the real one.
package runtime

typealias RecomposerState = androidx.compose.runtime.Recomposer.State
