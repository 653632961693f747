/*
 * Re-runs a journal composable picked by kind, casting the stored target to that composable's
 * argument type.
 */
package app.scopes

import app.export.JournalScreen
import app.export.LevelBadge
import app.export.SmsLogItem
import app.export.SmsLogViewModel
import com.cysarel.renlavio.data.local.entity.SmsLogEntity
import model.SmsLogLevel
import t0.o_2

/**
 * The restart blocks of the SMS journal's explicit composables: the runtime re-runs [target]'s composable with its
 * [changed] flags; kind 2 the journal screen, 3 an SMS card, any other the level badge.
 */
class RestartLambda(private val target: Any?, private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The low bit of [changed] is always set before t0.d_2.V is called, so a changed value of
        // 4 becomes 5.
        val flags = t0.d_2.V(changed or 1)
        when (kind) {
            2 -> JournalScreen(target as SmsLogViewModel?, composer as o_2, flags)
            3 -> SmsLogItem(target as SmsLogEntity, composer as o_2, flags)
            else -> LevelBadge(target as SmsLogLevel, composer as o_2, flags)
        }
        return Unit
    }
}
