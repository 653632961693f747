/*
 * A FeedbackResult for an expired session, printed as SessionExpired(message=...).
 */
package app.cache

data class SessionExpiredError(val message: String) : FeedbackResult<Nothing> {
    override fun toString(): String = "SessionExpired(message=$message)"
}
