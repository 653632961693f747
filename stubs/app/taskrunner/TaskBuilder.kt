// Stand-in (renamed library API): navigation-compose ComposeNavigatorDestinationBuilder under an R8 name.
package app.taskrunner

import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavArgument
import androidx.navigation.NavDestination
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import facade.Casts

/** Builds a composable destination of [route] showing [content], with the arguments put in [arguments]. */
class TaskBuilder(private val navigator: ComposeNavigator, private val route: String, private val content: ComposableLambda) {
    val arguments: MutableMap<String, NavArgument> = LinkedHashMap()

    fun build(): NavDestination {
        val builder = ComposeNavigatorDestinationBuilder(navigator, route, Casts.unchecked(content))
        for ((name, argument) in arguments) builder.argument(name, argument)
        return builder.build()
    }
}
