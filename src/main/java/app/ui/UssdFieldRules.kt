/*
 * Decides which dial-screen inputs to show by searching the operator's template for the field
 * placeholders.
 */
package app.ui

import model.OperationType

/** Which fields the dial screen asks for: those whose placeholder the operator's template holds. */
object UssdFieldRules {
    /**
     * The match ignores case, so a template holding {NUM} also asks for the number.
     */
    fun needsNumero(operatorId: String, template: String, type: OperationType): Boolean =
        template.contains("{num}", ignoreCase = true)

    fun needsMontant(operatorId: String, template: String, type: OperationType): Boolean =
        template.contains("{montant}", ignoreCase = true)
}
