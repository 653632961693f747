package app.operators

import android.content.Context
import app.prefs.AppPreferences
import com.cysarel.renlavio.data.local.dao.OperatorDao
import com.cysarel.renlavio.data.local.entity.OperatorEntity
import com.cysarel.renlavio.data.pack.OperatorPack
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import app.util.joinNonBlank

/**
 * Stores the operators of an [OperatorPack] in the local `operators` table and records when the
 * pack was loaded and its version.
 */
class OperatorPackImporter(
    ctx: Context,
    private val operatorDao: OperatorDao,
    private val prefs: AppPreferences,
    private val json: Json
) {
    /** Upserts the operators of [pack]; an empty pack changes nothing. */
    suspend fun importPack(pack: OperatorPack) {
        // One timestamp serves every row's updatedAt and pack_loaded_at, so both record the same
        // instant.
        val now = System.currentTimeMillis()
        // windowMinutes is clamped to 1..120, so 0 is stored as 1 and 300 as 120. Each string map
        // is stored as JSON text that OperatorMapper.parseMap reads back.
        val entities = pack.operators.map { o ->
            OperatorEntity(
                operatorId = o.operatorId,
                name = o.name,
                senderFragmentsCsv = joinNonBlank(o.senderFragments),
                windowMinutes = o.windowMinutes.coerceIn(1, 120),
                ussdPrefix = o.ussdPrefix,
                balanceUssd = o.balanceUssd,
                balancePattern = o.balancePattern,
                ussdTemplatesJson = json.encodeToString(MapSerializer(String.serializer(), String.serializer()), o.ussdTemplates),
                patternsJson = json.encodeToString(MapSerializer(String.serializer(), String.serializer()), o.patterns),
                patternsBonusJson = json.encodeToString(MapSerializer(String.serializer(), String.serializer()), o.patternsBonus),
                updatedAt = now
            )
        }
        // Returning here leaves the table and both prefs untouched when the pack has no operators.
        if (entities.isEmpty()) return
        operatorDao.upsertAll(entities)
        prefs.prefs.edit().putLong("pack_loaded_at", now).apply()
        // pack_version only rises, and a missing key reads as 0. Importing version 3 after 5 keeps
        // 5, but the rows are still upserted and pack_loaded_at still moves.
        if (pack.version > prefs.prefs.getInt("pack_version", 0)) {
            prefs.prefs.edit().putInt("pack_version", pack.version).apply()
        }
    }
}
