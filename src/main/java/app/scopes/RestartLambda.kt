package app.scopes

import app.export.JournalScreen
import app.export.LevelBadge
import app.export.SmsLogItem
import app.export.SmsLogViewModel
import com.cysarel.renlavio.data.local.entity.SmsLogEntity
import model.SmsLogLevel
import t0.d_2
import t0.o_2

/**
 * The Compose compiler's restart blocks of the journal's composables (R8-merged): kind 2 runs JournalScreen again, 3
 * SmsLogItem, 4 LevelBadge, with the arguments they had and their changed flags forced.
 */
class RestartLambda(private val argument: Any?, private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, ignored: Any?) {
        val c = composer as o_2
        val flags = d_2.V(changed or 1)
        when (kind) {
            2 -> JournalScreen(argument as SmsLogViewModel?, c, flags)
            3 -> SmsLogItem(argument as SmsLogEntity, c, flags)
            else -> LevelBadge(argument as SmsLogLevel, c, flags)
        }
    }
}
