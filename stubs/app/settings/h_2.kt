// Stand-in (Compose compiler output): the R8-merged restart lambda app.settings.h_2; kind 5 re-runs AppTheme.themed.
package app.settings

import androidx.compose.runtime.Composer
import app.theme.AppTheme
import b1.a_2
import t0.o_2

/**
 * Stand-in for the R8 class app.settings.h_2, the Compose compiler's restart lambda of several composables merged by
 * R8. Kind 5 re-runs AppTheme.themed(content) when its scope recomposes.
 */
class h_2(private val content: Any, private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, ignored: Any?) = when (kind) {
        5 -> AppTheme.themed(content as a_2, o_2.wrap(composer as Composer), t0.d_2.V(changed or 1))
        else -> error("app.settings.h_2: kind $kind is not written")
    }
}
