/*
 * A FeedbackResult carrying a fatal message, printed as Fatal(message=...).
 */
package app.cache

data class FatalError(val message: String) : FeedbackResult<Nothing> {
    override fun toString(): String = "Fatal(message=$message)"
}
