package app.settings

/**
 * Réponse à un feedback de l'utilisateur.
 */
data class FeedbackReplyRow(val id: String, val message: String,
                            val author: String?, val createdAt: String)
