/*
 * Names the four states a queued operation passes through.
 */
package model

/** The life of a pending op: queued, being sent, sent (then purged) or failed (sent again). */
enum class PendingOpStatus {
    QUEUED,
    IN_FLIGHT,
    DONE,
    FAILED,
}
