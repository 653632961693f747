package app.operators

import model.OperationType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

class OperatorModel(
    val code: String,
    val name: String,
    val tags: List<String>,
    val priority: Int,
    val category: String?,
    val fees: Map<String, String>,
    val commissions: Map<String, String>,
    val limits: Map<String, String>
) {
    /**
     * Keys are OperationType constant names, so a renamed constant no longer finds its stored
     * entry and gets null.
     */
    fun commissionFor(type: OperationType): String? = commissions[type.name]

    fun feeFor(type: OperationType): String? = fees[type.name]

    companion object {
        /**
         * String-to-string map serializer shared with OperatorMapper.parseMap.
         */
        val MapSerializer: KSerializer<Map<String, String>> = MapSerializer(String.serializer(), String.serializer())
    }
}
