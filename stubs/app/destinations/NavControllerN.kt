// Stand-in (renamed library API): NavController.popBackStack() under its R8 name n().
package app.destinations

import androidx.navigation.NavController

/** n() = popBackStack(): back to the previous destination. */
fun NavController.n(): Boolean = popBackStack()
