/*
 * Adapts a DayButtonContent to the untyped three-argument lambda a button slot calls: it casts
 * scope to RowScope and composer to Composer, runs the content through Facade.call, ignores
 * changed and returns Unit.
 */
package app.dayclose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import facade.Facade

/** A [DayButtonContent] as the three-argument composable lambda (row scope, composer, changed) a button slot runs. */
class DayButtonLambda(private val content: DayButtonContent) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        Facade.call(composer as Composer) { with(content) { (scope as RowScope).invoke() } }
        return Unit
    }
}
