/*
 * Turns the feedback form's remove click into a state change on FeedbackViewModel.
 */
package app.events

import app.feedback.FeedbackViewModel

/** The feedback form's "Retirer": drops the attached screenshot. */
class ViewModelActionLambda(@Suppress("unused") private val kind: Int, private val viewModel: FeedbackViewModel) : () -> Unit {
    override fun invoke() {
        // Clears the base64 data and its MIME type together, so the form never keeps a type
        // without an image.
        viewModel.state.value = viewModel.state.value.copy(imageBase64 = null, imageMimeType = null)
    }
}
