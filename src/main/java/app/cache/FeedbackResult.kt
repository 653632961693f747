/*
 * Gives backend results a covariant type parameter, so a success holding a list of a subtype can
 * stand where a result of the wider list type is expected.
 */
package app.cache

/**
 * The outcome of one backend call: [FeedbackSuccess] with the decoded data, or one of
 * [TransientError], [FatalError] and [SessionExpiredError]. Sealed, so a `when` over it needs no else.
 */
sealed interface FeedbackResult<out T>

/** A call that returned data; list results are also read as [items]. */
data class FeedbackSuccess<out T>(val value: T) : FeedbackResult<T> {
    /**
     * items returns the same object as value under a second name; nothing is copied.
     */
    val items: T get() = value
}
