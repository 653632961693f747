/*
 * Holds the date pickers' two cancel-button contents. Each is a DialogButtonLambda passed to a_2
 * with its own fixed number. The lambda runs its DialogButtonContent in the button row's scope
 * inside the given composer.
 */
package analytics

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import b1.a_2
import facade.Facade

/** The date pickers' "Annuler" button contents as composable lambdas of a button's row. */
object AnalyticsLambdas {
    @JvmField val firstButtonContent = a_2(-1137450170, DialogButtonLambda(DialogButtonContent.Cancel), false)
    @JvmField val secondButtonContent = a_2(1546108233, DialogButtonLambda(DialogButtonContent.CancelAlt), false)
}

/** A [DialogButtonContent] as the three-argument composable lambda (row scope, composer, changed) of a button. */
class DialogButtonLambda(private val content: DialogButtonContent) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The untyped arguments are cast back, so a composer or scope of another type throws
        // ClassCastException.
        Facade.call(composer as Composer) { content(scope as RowScope) }
        return Unit
    }
}
