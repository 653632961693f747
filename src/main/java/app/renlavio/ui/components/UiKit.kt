/*
 * Re-exports two NetworkComposeUtils components under this package, so callers import them from
 * here; each call forwards its arguments unchanged.
 */
package app.renlavio.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.NetworkComposeUtils

// The UI kit of app.ui.NetworkComposeUtils under the names its callers import from app.renlavio.ui.components.

@Composable
fun ScreenScaffold(title: String, subtitle: String? = null, headerExtra: (@Composable () -> Unit)? = null, content: @Composable () -> Unit) =
    NetworkComposeUtils.ScreenScaffold(title, subtitle, headerExtra, content)

/**
 * SectionCard draws NetworkComposeUtils.AppCard and defaults to an empty Modifier.
 */
@Composable
fun SectionCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) = NetworkComposeUtils.AppCard(modifier, content)
