// Stand-in (renamed library API): navigation NavGraphBuilder under an R8 name: its provider and its destinations.
package app.tasks

import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.Navigator
import kotlin.reflect.KClass

/** A navigation graph being built: the navigator provider and the destinations added to it. */
class TaskGraph(val real: NavGraphBuilder) {
    val provider = Provider()
    val tasks = Tasks()

    inner class Provider {
        fun <T : Navigator<*>> getNavigator(navigatorClass: KClass<T>): T = real.provider.getNavigator(navigatorClass.java)
    }

    inner class Tasks {
        fun add(destination: NavDestination) = real.addDestination(destination)
    }
}
