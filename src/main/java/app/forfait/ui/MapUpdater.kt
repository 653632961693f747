/*
 * Writes the given text into one of the operator draft's three string maps, keyed by
 * operationType.name: kind 0 picks ussdTemplates, kind 1 picks patterns, and any other value picks
 * patternsBonus. Each call builds a new map instead of changing the current one, then writes a
 * copy of the state through k.
 */
package app.forfait.ui

import java.util.Collections
import model.OperationType

/**
 * Puts the entered text under [operationType] into one of the operator draft's maps.
 * [kind] selects the map.
 */
class MapUpdater(val owner: OperatorsViewModel, val operationType: OperationType, val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        when(kind) {
            0 -> {
                val currentState = owner.mutableState.value
                // An empty map is replaced by an immutable single-entry map; a non-empty one is
                // copied into a LinkedHashMap, which keeps key order: {A=x} with type B and text y
                // gives {A=x, B=y}, while type A and text z gives {A=z}.
                owner.mutableState.k(
                    null, currentState.copy(
                        ussdTemplates = if (currentState.ussdTemplates.isEmpty())
                            Collections.singletonMap(
                                operationType.name,
                                text
                            ) else
                            LinkedHashMap(currentState.ussdTemplates).also { it[operationType.name] = text })
                    )
            }

            1 -> {
                val currentState = owner.mutableState.value
                owner.mutableState.k(
                    null, currentState.copy(
                        patterns = if (currentState.patterns.isEmpty()) Collections.singletonMap(operationType.name, text)
                        else LinkedHashMap(currentState.patterns).also { it[operationType.name] = text })
                    )
            }
            else -> {
                // Every kind other than 0 and 1, negative values included, lands here.
                val currentState = owner.mutableState.value
                owner.mutableState.k(
                    null, currentState.copy(
                        patternsBonus = if (currentState.patternsBonus.isEmpty()) Collections.singletonMap(operationType.name, text)
                        else LinkedHashMap(currentState.patternsBonus).also { it[operationType.name] = text })
                    )
            }
        }
    }
}
