package app.settings

/** The settings screen's view model, under the name the screen's files use. */
typealias SettingsViewModel = AccountViewModel
