/*
 * Holds the onboarding phone row's two field texts as stored composables, built once and reused.
 */
package app.renlavio.onboarding

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The onboarding phone row's field texts (CashScreenLambda kind 2). */
object OnboardingSlots {
    @JvmField val dialCodeLabel: @Composable () -> Unit = { Text("Indicatif") }
    @JvmField val numberPlaceholder: @Composable () -> Unit = { Text("Numéro") }
}
