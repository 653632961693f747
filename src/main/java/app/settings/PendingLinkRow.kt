package app.settings

/**
 * Demande de liaison en attente, avec l'e-mail du demandeur.
 */
data class PendingLinkRow(val id: String, val requesterEmail: String,
                          val requestedAt: String)
