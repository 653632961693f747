// Stand-in (renamed library API: navigation's NavBackStackEntry, named by StateMachineSuspendBlock case 5): hands on to the real one.
package backstack

typealias BackStackEntry = androidx.navigation.NavBackStackEntry
