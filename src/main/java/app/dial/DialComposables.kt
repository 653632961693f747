package app.dial

import app.renlavio.ui2.ChipComposables
import ussd.ui.OperatorFormLambdas

/** The dial fields' labels, the same composable lambdas as the forms that share their text. */
object DialComposables {
    /** "Montant (MGA)" */
    @JvmField val amountLabel = ChipComposables.thirdChip

    /** "Référence (code 1-2 chiffres, ex. 11)" */
    @JvmField val referenceLabel = ChipComposables.fifthChip

    /** "Opérateur" */
    @JvmField val operatorLabel = OperatorFormLambdas.AMOUNT_SLOT
}
