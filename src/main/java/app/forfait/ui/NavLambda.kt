/*
 * Configures popUpTo for a tab change. Only kind 0 asks navigation to save the popped screens'
 * state.
 */
package app.forfait.ui

import androidx.navigation.PopUpToBuilder

/** The pop-up options of a tab change (OperatorFieldGetter's navigation branch): kind 0 keeps the popped tab's state. */
internal class NavLambda(private val kind: Int) : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        // Other kinds leave saveState at its default.
        if (kind == 0) builder.saveState = true
    }
}
