// Stand-in (renamed library API): navigation NavHostController under its R8 name (a type alias) and its renamed navigate.
package i4

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

typealias e0_2 = androidx.navigation.NavHostController

/** l(route, builder) = navigate(route, builder) */
fun NavController.l(route: String, builder: (NavOptionsBuilder) -> Unit) = navigate(route, builder)
