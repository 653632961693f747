/*
 * Forwards three UI-kit calls to NetworkComposeUtils under other names, passing the composer,
 * changed and default flags through unchanged. ThemedSurface draws a SectionCard and
 * ScreenScaffold draws a TitledItem.
 */
package app.common

import androidx.compose.runtime.Composer
import app.ui.NetworkComposeUtils

/** The UI kit of app.ui.NetworkComposeUtils in the explicit-composer forms its callers use. */
object CommonComposables {
    /**
     * modifier and content are untyped here and reach SectionCard as given.
     */
    fun ThemedSurface(modifier: Any?, content: Any, composer: Composer, changed: Int, default: Int) =
        NetworkComposeUtils.SectionCard(modifier, content, composer, changed, default)

    fun SectionTitle(text: String, modifier: Any?, composer: Composer, changed: Int) =
        NetworkComposeUtils.SectionTitle(text, modifier, composer, changed)

    /** ScreenScaffold(title, subtitle, headerExtra, content); `default` marks the subtitle (bit 1) and header (bit 2). */
    fun ScreenScaffold(title: String, subtitle: String?, headerExtra: Any?, content: Any, composer: Composer, changed: Int, default: Int) =
        NetworkComposeUtils.TitledItem(title, subtitle, headerExtra, content, composer, changed, default)
}
