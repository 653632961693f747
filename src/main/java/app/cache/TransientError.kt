/*
 * A FeedbackResult carrying a transient message, printed as Transient(message=...).
 */
package app.cache

data class TransientError(val message: String) : FeedbackResult<Nothing> {
    override fun toString(): String = "Transient(message=$message)"
}
