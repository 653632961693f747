// Stand-in (renamed library internal): kotlinx.serialization's decodeCaseInsensitive under its R8 name, for TaskLambda's copy of a library internal (the app never runs it).
package z8

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json

object k_2 {
    /** i(descriptor, json) = json decodes this enum's names case-insensitively */
    @OptIn(ExperimentalSerializationApi::class)
    @JvmStatic fun i(descriptor: SerialDescriptor, json: Json): Boolean =
        json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
}
