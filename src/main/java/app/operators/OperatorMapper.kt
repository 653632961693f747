package app.operators

import com.cysarel.renlavio.data.local.entity.OperatorEntity
import app.util.splitNonBlank
import kotlinx.serialization.json.Json

/**
 * Maps an [OperatorEntity] (Room) to an [OperatorModel].
 */
object OperatorMapper {
    fun toModel(entity: OperatorEntity, json: Json): OperatorModel = OperatorModel(
        operatorId = entity.operatorId,
        name = entity.name,
        senderFragments = splitNonBlank(entity.senderFragmentsCsv),
        windowMinutes = entity.windowMinutes,
        balancePattern = entity.balancePattern,
        ussdTemplates = parseMap(json, entity.ussdTemplatesJson),
        patterns = parseMap(json, entity.patternsJson),
        patternsBonus = parseMap(json, entity.patternsBonusJson)
    )

    /** Decodes a JSON string map; blank or malformed input gives an empty map. */
    fun parseMap(json: Json, s: String?): Map<String, String> {
        if (s.isNullOrBlank()) return emptyMap()
        // A decode failure becomes an empty map, so one malformed row does not stop mapping.
        return runCatching {
            json.decodeFromString(OperatorModel.MapSerializer, s)
        }.getOrDefault(emptyMap())
    }
}
