/*
 * Provides the content of a startup dialog's button: a held wrapper around a CloseLabel, whose
 * invoke ignores its scope and changed flags and always draws the same text.
 */
package app.startup

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import b1.a_2
import facade.Facade

/** The startup dialog's button label; its text is not in the sources, so the button gets a plain word. */
object StartupLambdas {
    @JvmField val buttonContent = a_2(-1590430001, CloseLabel(), false)
}

/** A button's "Fermer" label, as the (row scope, composer, changed) lambda the buttons take. */
class CloseLabel : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = Facade.call(composer as Composer) { Text("Fermer") }
}
