// Stand-in (renamed library API): navigation NavHostController under its R8 name (a type alias) and its renamed navigate.
package i4

import androidx.navigation.NavController

typealias e0_2 = androidx.navigation.NavHostController

/** l(route, builder) = navigate(route, builder); the builder is an R8-merged lambda typed (Any?) -> Any?. */
fun NavController.l(route: String, builder: (Nothing) -> Any?) =
    navigate(route) { facade.Casts.unchecked<(Any?) -> Any?>(builder).invoke(this) }
