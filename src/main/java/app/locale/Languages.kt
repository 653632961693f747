/*
 * Defines the supported language tags and switches the process locale and the application's
 * resources to the saved one.
 */
package app.locale

import android.content.Context
import android.content.res.Configuration
import app.prefs.AppPreferences
import java.util.Locale

/** The app's languages, as saved in the "language" setting: French (the official one) and English. */
val languages = listOf("fr", "en")

/** Puts the app's default locale and resources in [language]. */
@Suppress("DEPRECATION")
fun applyLanguage(context: Context, language: String) {
    val locale = Locale.forLanguageTag(language)
    // Changes Locale.getDefault for the whole process, so default-locale formatting follows the
    // chosen language.
    Locale.setDefault(locale)
    val resources = context.applicationContext.resources
    // Copies the current configuration, so only the locale changes.
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    // Applies the change to the application's resources in place.
    resources.updateConfiguration(configuration, resources.displayMetrics)
}

/** Applies the saved language (French when none is saved), as the activity starts. */
fun applySavedLanguage(context: Context) =
    applyLanguage(context, AppPreferences(context).prefs.getString("language", "fr") ?: "fr")
