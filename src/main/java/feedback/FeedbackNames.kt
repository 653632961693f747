package feedback

// The feedback form's view model and state under the names ActionContinuation uses.

typealias FeedbackViewModel = app.feedback.FeedbackViewModel

typealias FeedbackUiState = app.feedback.FeedbackUiState
