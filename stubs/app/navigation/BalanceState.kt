// Stand-in (renamed library API: runtime's MutableState, named by StateMachineSuspendBlock cases 0, 2, 5, 8): hands on to the real one.
package app.navigation

typealias BalanceState = androidx.compose.runtime.MutableState<Any?>
