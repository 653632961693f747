/*
 * Keeps the dial screen's composable contents as fields built once. The two button contents come
 * from ButtonContentLambda, and the confirmation dialog's icon comes from DialogIcon. Each is
 * passed to a_2 with its own fixed integer and false.
 */
package app.dial

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import b1.a_2
import facade.Facade

/** The dial screen's button contents and its confirmation dialog's icon, as its body (RenlavioScreenLambda id 7) reads them. */
object DialComposableSingletons {
    /** "Composer le code USSD" */
    @JvmField val dialButtonContent = a_2(-1113207310, ButtonContentLambda.ussdButton, false)

    /** "Confirmer et composer" */
    @JvmField val confirmButtonContent = a_2(1476389121, ButtonContentLambda.confirmButton, false)

    @JvmField val dialogIconContent = a_2(-262838421, DialogIcon(), false)

    private class DialogIcon : Function2<Any?, Any?, Any?> {
        // Casts the raw composer to Composer, so it must be called with one. It draws the filled
        // phone icon with a null content description, so accessibility services treat it as
        // decorative.
        override fun invoke(composer: Any?, changed: Any?): Any? = Facade.call(composer as Composer) { Icon(Icons.Filled.Phone, null) }
    }
}
