/*
 * Maps each operation type to the French label shown to the agent.
 */
package app.format

import model.OperationType

/** The French labels of the operation types, as the operator sheet and the report show them. */
object AmountFormatter {
    /**
     * The when has no else branch, so a new OperationType fails to compile until it gets a label.
     */
    fun typeLabel(type: OperationType): String = when (type) {
        OperationType.DEPOT -> "Dépôt"
        OperationType.RETRAIT -> "Retrait"
        OperationType.ACHAT_CREDIT -> "Achat crédit"
        OperationType.ACHAT_OFFRE -> "Achat forfait"
        OperationType.TRANSFERT_CLIENT -> "Transfert client"
    }
}
