/*
 * Forwards the app.ui names to NetworkComposeUtils, so callers keep their imports while the kit
 * itself lives in one object; several names share one target.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

// The UI kit of NetworkComposeUtils under the names its callers import from app.ui.

@Composable
fun AppCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) = NetworkComposeUtils.AppCard(modifier, content)

/**
 * ThemedSurface draws exactly what AppCard draws.
 */
@Composable
fun ThemedSurface(modifier: Modifier = Modifier, content: @Composable () -> Unit) = NetworkComposeUtils.AppCard(modifier, content)

@Composable
fun AppScreen(title: String, subtitle: String? = null, headerExtra: (@Composable () -> Unit)? = null, content: @Composable () -> Unit) =
    NetworkComposeUtils.ScreenScaffold(title, subtitle, headerExtra, content)

/**
 * TitledItem draws the same scaffold as AppScreen, including the title, subtitle and header slot.
 */
@Composable
fun TitledItem(title: String, subtitle: String? = null, headerExtra: (@Composable () -> Unit)? = null, content: @Composable () -> Unit) =
    NetworkComposeUtils.ScreenScaffold(title, subtitle, headerExtra, content)

@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) = NetworkComposeUtils.SectionTitle(text, modifier)

/**
 * ChevronRowItem is the kit's settings row, and a tap on it calls onClick.
 */
@Composable
fun ChevronRowItem(icon: ImageVector, title: String, subtitle: String?, onClick: () -> Unit) =
    NetworkComposeUtils.SettingsRow(icon, title, subtitle, onClick)

/**
 * LoadingPlaceholder draws the kit's section divider and takes no arguments.
 */
@Composable
fun LoadingPlaceholder() = NetworkComposeUtils.SectionDivider()

/** The check mark icon. */
val CheckIcon: ImageVector get() = UiHelpers.checkIcon()

// Explicit-composer forms for callers that pass a composer.

fun SectionCard(modifier: Any?, content: Any, composer: Composer, changed: Int, default: Int) =
    NetworkComposeUtils.SectionCard(modifier, content, composer, changed, default)

/**
 * Unlike the composable SectionTitle, this overload takes the composer and changed flags as plain
 * arguments, so callers that hold a composer can pass them.
 */
fun SectionTitle(text: String, modifier: Any?, composer: Composer, changed: Int) =
    NetworkComposeUtils.SectionTitle(text, modifier, composer, changed)
