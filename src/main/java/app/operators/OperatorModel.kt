package app.operators

import model.OperationType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

class OperatorModel(
    val operatorId: String,
    val name: String,
    val senderFragments: List<String>,
    val windowMinutes: Int,
    val balancePattern: String?,
    val ussdTemplates: Map<String, String>,
    val patterns: Map<String, String>,
    val patternsBonus: Map<String, String>
) {
    /**
     * Keys are OperationType constant names, so a renamed constant no longer finds its stored
     * entry and gets null.
     */
    fun patternFor(type: OperationType): String? = patterns[type.name]

    fun templateFor(type: OperationType): String? = ussdTemplates[type.name]

    companion object {
        /**
         * String-to-string map serializer shared with OperatorMapper.parseMap.
         */
        val MapSerializer: KSerializer<Map<String, String>> = MapSerializer(String.serializer(), String.serializer())
    }
}
