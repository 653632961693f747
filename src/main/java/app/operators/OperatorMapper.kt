package app.operators

import com.cysarel.renlavio.data.local.entity.OperatorEntity
import app.util.splitNonBlank
import kotlinx.serialization.json.Json

/**
 * Maps an [OperatorEntity] (Room) to an [OperatorModel].
 */
object OperatorMapper {
    /**
     * Fields map by position, not name: windowMinutes becomes priority, balancePattern becomes
     * category, and the three JSON maps become fees, commissions and limits.
     */
    fun toModel(entity: OperatorEntity, json: Json): OperatorModel = OperatorModel(
        code = entity.operatorId,
        name = entity.name,
        tags = splitNonBlank(entity.senderFragmentsCsv),
        priority = entity.windowMinutes,
        category = entity.balancePattern,
        fees = parseMap(json, entity.ussdTemplatesJson),
        commissions = parseMap(json, entity.patternsJson),
        limits = parseMap(json, entity.patternsBonusJson)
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
