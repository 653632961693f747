package app.renlavio.ui.feedback

/** The feedback form's state under the name SubmitButtonContent uses. */
typealias FeedbackState = app.feedback.FeedbackUiState
