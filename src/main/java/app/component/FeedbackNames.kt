package app.component

// The feedback form's view model and state under the names SettingsSectionsContent uses.

typealias FeedbackViewModel = app.feedback.FeedbackViewModel

typealias FeedbackState = app.feedback.FeedbackUiState
