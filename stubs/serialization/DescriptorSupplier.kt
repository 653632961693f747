// Stand-in (renamed library API): kotlinx-serialization-json's merged lambdas that give the JsonElement kinds' descriptors.
package serialization

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Kind 8..12: the descriptor of JsonPrimitive, JsonNull, JsonLiteral (a string primitive), JsonObject, JsonArray. */
class DescriptorSupplier(private val kind: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (kind) {
        8 -> JsonPrimitive.serializer().descriptor
        9 -> JsonNull.serializer().descriptor
        10 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        11 -> JsonObject.serializer().descriptor
        12 -> JsonArray.serializer().descriptor
        else -> error("serialization.DescriptorSupplier: kind $kind")
    }
}
