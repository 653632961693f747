/*
 * Labels onboarding's back button from a shared state.
 */
package app.renlavio.onboarding

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import facade.Facade

/**
 * The label of CashScreenLambda kind 7's text button, whose click (TaskLambda 10) closes the open panel while [state]
 * is on and goes back otherwise: "Fermer" or "Retour" accordingly.
 */
class OnboardingLambda(private val state: State<*>, @Suppress("unused") private val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Only a value equal to true shows "Fermer"; false, null or any other value shows "Retour".
     * The composer argument must be a Composer, or the cast throws.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) =
        Facade.call(composer as Composer) { Text(if (state.value == true) "Fermer" else "Retour") }
}
