/*
 * Each instance is a composable lambda that draws one fixed label; the private constructor limits
 * them to the four shared constants.
 */
package ussd.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import facade.Facade

/** The custom-code form's button labels, as composable lambdas called with an explicit composer. */
class ButtonLambdas private constructor(private val text: String) : Function2<Any?, Any?, Any?> {
    /**
     * The changed flags are ignored, and the composer must be a Composer or the cast throws.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = Facade.call(composer as Composer) { Text(text) }

    companion object {
        @JvmField val CHOOSE_CONTENT = ButtonLambdas("Choisir")
        @JvmField val FORFAIT_CONTENT = ButtonLambdas("Enregistrer le code")
        @JvmField val OPERATOR_CONTENT = ButtonLambdas("Opérateur")
        @JvmField val ZERO_CONTENT = ButtonLambdas("Annuler")
    }
}
