// Stand-in (renamed library API): kotlinx.serialization Json under its R8 name, for TaskLambda's copy of a library internal (the app never runs it): a = configuration.
package y8

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration

class c_2(json: Json) {
    @JvmField val a: JsonConfiguration = json.configuration
}
