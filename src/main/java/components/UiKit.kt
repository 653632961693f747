/*
 * Thin aliases that forward straight to NetworkComposeUtils, so a look changed there changes
 * everywhere these names are used.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.NetworkComposeUtils

// The UI kit of app.ui.NetworkComposeUtils under the names its callers import from components.

@Composable
fun TitledItem(title: String, subtitle: String? = null, headerExtra: (@Composable () -> Unit)? = null, content: @Composable () -> Unit) =
    NetworkComposeUtils.ScreenScaffold(title, subtitle, headerExtra, content)

@Composable
fun SectionCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) = NetworkComposeUtils.AppCard(modifier, content)

/**
 * A null modifier falls back to a plain Modifier, because the target takes a non-null one.
 */
@Composable
fun SectionTitle(text: String, modifier: Modifier? = null) = NetworkComposeUtils.SectionTitle(text, modifier ?: Modifier)
