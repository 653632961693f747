package app.settings

import java.util.ArrayList

/**
 * Une ligne de l'historique de feedback de l'utilisateur, avec ses réponses.
 */
data class FeedbackSummary(
    val id: String,
    val message: String,
    val createdAt: String,
    val resolved: Boolean,
    val replies: List<FeedbackReplyRow>,
)
