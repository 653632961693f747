// Stand-in (renamed library API): kotlinx.serialization's Json under its R8 name y8.c_2; a = its configuration.
package y8

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration

typealias c_2 = Json

/** a = Json.configuration under its R8 name. */
val Json.a: JsonConfiguration get() = configuration
