package app.settings

/**
 * Compte lié ; `grantedAt` est la date d'octroi du lien.
 */
data class LinkedAccountRow(val accountId: String, val email: String,
                            val grantedAt: String)
