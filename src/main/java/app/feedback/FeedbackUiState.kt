/*
 * Holds one immutable snapshot of the feedback form. Changes go through copy, and the getters
 * below are read-only aliases of the constructor values.
 */
package app.feedback

/** The feedback form: the message, the attached screenshot (base64 and its type), the error and whether it is sending. */
data class FeedbackUiState(
    val message: String = "",
    val imageBase64: String? = null,
    val imageMimeType: String? = null,
    val error: String? = null,
    val isSending: Boolean = false,
) {
    // The names the form's files read these under.
    val text: String get() = message
    /**
     * Only the constructor properties take part in copy, equals and toString; these aliases do
     * not.
     */
    val sending: Boolean get() = isSending
    val attachment: String? get() = imageBase64
}
