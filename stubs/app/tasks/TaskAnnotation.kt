// Stand-in (renamed library API): navigation NamedNavArgument under an R8 name, name/argument as key/value.
package app.tasks

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgument

/** A route argument: its name and definition. */
class TaskAnnotation(val real: NamedNavArgument) {
    val key: String get() = real.name
    val value: NavArgument get() = real.argument
}
